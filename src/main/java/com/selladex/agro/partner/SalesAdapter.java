/*
 * Adapts a list of sales records to recycler-view rows, one row per record showing its name and
 * three counts. The fragment replaces the whole list through setList, which redraws every row.
 * Tapping a row opens a farmer list for that record's sales id inside the host activity. The
 * record is looked up in the adapter's current list at the tapped position.
 */
package com.selladex.agro.partner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selladex.agro.R;
import com.selladex.agro.abstractactivity.BaseActivity;
import com.selladex.agro.farmer.FragmentFarmerList;
import com.selladex.agro.model.Sales;

import java.util.List;

public class SalesAdapter extends RecyclerView.Adapter<SalesAdapter.MyViewHolder> {
    List<Sales> list;
    /**
     * Must be a BaseActivity, because a row tap casts it to one to load the next fragment.
     */
    Context mContext;
    boolean hideDetails;

    public void setHideDetails(boolean hideDetails) {
        this.hideDetails = hideDetails;
    }

    /**
     * list must not be null: getItemCount and onBindViewHolder use it directly.
     */
    public SalesAdapter(Context mContext, List<Sales> list) {
        this.list = list;
        this.mContext = mContext;
    }

    public void setList(List<Sales> list) {
        this.list = list;
        // Without this call the recycler view keeps showing the old rows. It redraws all rows
        // instead of working out single changes.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_partner, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Sales data = list.get(position);
        holder.f_name.setText(data.getSalesName());
        // Concatenation turns the value into text, so a numeric count shows as digits instead of
        // being taken by setText(int) as a string resource id.
        holder.accepted.setText("" + data.getAcceptedFarmers());
        holder.total.setText("" + data.getTotalFarmer());
        holder.collected.setText("" + data.getCollectedAmount());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.f_name)
        TextView f_name;
        @BindView(R.id.accepted)
        AppCompatTextView accepted;
        @BindView(R.id.total)
        AppCompatTextView total;
        @BindView(R.id.collected)
        AppCompatTextView collected;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A row has no position while the list is being refreshed: the tap is dropped.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION)
                        ((BaseActivity) mContext).loadFragment(FragmentFarmerList.getInstance(list.get(getAdapterPosition()).getSalesId()), R.id.flayout, "home");
                }
            });
        }
    }
}
