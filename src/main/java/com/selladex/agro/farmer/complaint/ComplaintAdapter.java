/*
 * Shows a list of Complaint rows, each with its creation date, message and status text. setList
 * swaps in the whole list and calls notifyDataSetChanged, so every row is rebound with no per-item
 * diffing. Until a list is set, getItemCount returns 0, so onBindViewHolder never reads the null
 * list.
 */
package com.selladex.agro.farmer.complaint;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selladex.agro.R;

import java.util.List;

public class ComplaintAdapter extends RecyclerView.Adapter<ComplaintAdapter.MyViewHolder> {

    List<Complaint> list;

    public void setList(List<Complaint> list) {
        // The list is held by reference, so changing it later without calling setList leaves the
        // shown rows stale.
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_complaint, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Complaint complaint = list.get(position);
        holder.tv_date.setText(complaint.getCreateAt());
        holder.tv_des.setText(complaint.getMessage());
        holder.tv_status.setText(complaint.getComplaintStatus());
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_date)
        AppCompatTextView tv_date;
        @BindView(R.id.tv_des)
        AppCompatTextView tv_des;
        @BindView(R.id.tv_status)
        AppCompatTextView tv_status;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
