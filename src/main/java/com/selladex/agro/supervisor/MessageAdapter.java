/*
 * Shows supervisor messages in a RecyclerView, one row per SupervisorMessage with its title, text
 * and creation date. The list starts null, and the adapter reports no rows until setList supplies
 * one. setList swaps the whole reference and redraws every row. Each holder binds its views
 * through ButterKnife when it is created, so onBindViewHolder only has to set text.
 */
package com.selladex.agro.supervisor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selladex.agro.R;
import com.selladex.agro.model.SupervisorMessage;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MyViewHolder> {
    Context mContext;
    List<SupervisorMessage> list;
    public MessageAdapter(Context context){
        mContext = context;
    }
    public void setList(List<SupervisorMessage> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_supervisor_message, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Positions only come from the range getItemCount reports, so a row is bound only once a
        // non-null list has been set.
        SupervisorMessage supervisorMessage = list.get(position);
        holder.tv_title.setText(supervisorMessage.getTitle());
        holder.tv_message.setText(supervisorMessage.getMessage());
        holder.tv_date.setText(supervisorMessage.getCreateDate());
    }

    @Override
    public int getItemCount() {
        // A null list, which is the state before the first setList, counts as empty rather than
        // failing.
        return list == null ? 0 : list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        AppCompatTextView tv_date;

        @BindView(R.id.tv_title)
        AppCompatTextView tv_title;

        @BindView(R.id.tv_message)
        AppCompatTextView tv_message;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the three @BindView fields from itemView, so item_supervisor_message must
            // contain all three ids.
            ButterKnife.bind(this, itemView);
        }
    }
}
