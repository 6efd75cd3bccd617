/*
 * Each Fertilizer's name, date and description are bound into an item_fertilizer row. Whether the
 * edit button shows depends on the type and state of the context the adapter was built with. The
 * list is kept as passed in, so a caller that changes it must notify the adapter itself.
 */
package com.selladex.agro.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selladex.agro.R;
import com.selladex.agro.model.Fertilizer;
import com.selladex.agro.supervisor.ActvitityAddFertilizer;

import java.util.List;

/**
 * One row per fertilizer entry. Inside an ActvitityAddFertilizer that may add, a row's edit button
 * hands the entry to the screen's form.
 */
public class FertilizerAdapter extends RecyclerView.Adapter<FertilizerAdapter.MyViewHolder> {
    /**
     * Used both to inflate rows and as the screen the edit check looks for. It must be the
     * ActvitityAddFertilizer itself, not another context, for edit to appear.
     */
    Context mContext;
    List<Fertilizer> list;

    public FertilizerAdapter(Context mContext, List<Fertilizer> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_fertilizer, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Fertilizer fertilizer = list.get(position);
        holder.tv_name.setText(fertilizer.getFertilizer_name());
        holder.tv_date.setText(fertilizer.getFertilizerDate());
        holder.tv_des.setText(fertilizer.getFertilizerDesc());
        // Both branches set visibility because rows are recycled: a row last bound with edit shown
        // would otherwise keep the button for an entry that must not have it.
        if (mContext instanceof ActvitityAddFertilizer && !((ActvitityAddFertilizer) mContext).isHideAdd()) {
            holder.button_edit.setVisibility(View.VISIBLE);
            // The lambda captures the entry bound here, and the next bind replaces it.
            holder.button_edit.setOnClickListener(v -> ((ActvitityAddFertilizer) mContext).editFertilizer(fertilizer));
        } else {
            holder.button_edit.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return list == null ? 0 : list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_date;
        TextView tv_des;
        Button button_edit;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_des = itemView.findViewById(R.id.tv_des);
            button_edit = itemView.findViewById(R.id.button_edit);
        }
    }
}
