/*
 * Each News item's title and description are filled into a fragment_news_item_viewpager row. The
 * list is kept as passed to the constructor, and a null list shows nothing.
 */
package com.selladex.agro.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selladex.agro.R;
import com.selladex.agro.model.News;

import java.util.List;

/**
 * One row per news item: its title and description.
 */
public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.MyViewHolder> {
    Context mContext;
    List<News> list;

    public NewsAdapter(Context mContext, List<News> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent, without attaching, gives the row the parent's layout
        // params while leaving the attach step to RecyclerView.
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.fragment_news_item_viewpager, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The title and description are read from the current list at each bind, so a recycled row
        // shows its new position's item.
        holder.tv_title.setText(list.get(position).getNewsTitle());
        holder.tv_des.setText(list.get(position).getNewsDesc());
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_des;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_des = itemView.findViewById(R.id.tv_des);
        }
    }
}
