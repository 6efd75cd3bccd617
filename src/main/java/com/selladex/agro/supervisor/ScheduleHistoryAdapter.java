/*
 * Lists scheduled farmer visits, one row per ScheduleDetails with name, date, district, state,
 * mobile number and comment, plus a button showing the visit state. The list comes in through the
 * constructor and can be replaced with setList, which redraws all rows. A row whose status is 1
 * shows a gray, disabled "Visited" button. Any other status shows an enabled "Visit" button that
 * opens DialogVisitComment for that entry's schedule calendar id. The click handler casts the
 * adapter's context to BaseActivity to reach its fragment manager, so the adapter must be built
 * with that activity as its context.
 */
package com.selladex.agro.supervisor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selladex.agro.R;
import com.selladex.agro.abstractactivity.BaseActivity;
import com.selladex.agro.model.ScheduleDetails;

import java.util.List;

public class ScheduleHistoryAdapter extends RecyclerView.Adapter<ScheduleHistoryAdapter.MyViewHolder> {
    Context mContext;
    List<ScheduleDetails> list;
    public ScheduleHistoryAdapter(Context context,List<ScheduleDetails> list) {
        this.list = list;
        mContext = context;
    }

    public void setList(List<ScheduleDetails> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_schedule_history, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final ScheduleDetails farmer = list.get(position);

        holder.tv_name.setText(farmer.getFarmerName());
        holder.tv_date.setText(farmer.getSdate());
        holder.tv_district.setText(farmer.getDisName());
        holder.tv_state.setText(farmer.getName());
        holder.tv_mobile.setText(farmer.getFarmerMobile());
        holder.tv_comment.setText(farmer.getComment());
        // Both branches set text, enabled state and background because holders are recycled. A row
        // that showed "Visited" for a status-1 entry may next be bound to a status-0 entry and
        // must be fully reset.
        if(farmer.getScheduleStatus()==1){
            holder.button_note.setText("Visited");
            holder.button_note.setBackgroundColor(ContextCompat.getColor(mContext,R.color.gray));
            holder.button_note.setEnabled(false);
        }else {
            holder.button_note.setText("Visit");
            holder.button_note.setEnabled(true);
            holder.button_note.setBackground(ContextCompat.getDrawable(mContext,R.drawable.round_button));
            // farmer is final, so the listener captures this row's own entry. A listener left from
            // an earlier bind stays on a "Visited" row, but a disabled button does not deliver
            // clicks.
            holder.button_note.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FragmentManager fragmentManager = ((BaseActivity) mContext).getSupportFragmentManager();
                    DialogVisitComment.newInstance(farmer.getSchedulecalenderId()).show(fragmentManager,"comment");
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // The list is counted directly, so a non-null list must be passed to the constructor.
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_date)
        TextView tv_date;

        @BindView(R.id.tv_state)
        TextView tv_state;
        @BindView(R.id.tv_district)
        TextView tv_district;
        @BindView(R.id.tv_mobile)
        TextView tv_mobile;
        @BindView(R.id.tv_comment)
        TextView tv_comment;
        @BindView(R.id.button_note)
        Button button_note;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
