/*
 * Feeds a RecyclerView with a fixed farmer home menu of icon and label rows, built once in the
 * constructor, and turns a tap on a row into navigation in the host activity. initData fills two
 * parallel lists, images and names, and the entries at the same index make one row, which
 * onBindViewHolder reads by position. Each MyViewHolder sets its own click listener, which uses
 * the adapter position to decide whether to start an activity or swap a fragment into
 * R.id.flayout.
 */
package com.selladex.agro.farmer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selladex.agro.R;
import com.selladex.agro.abstractactivity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class FarmerHomeMenuAdapter extends RecyclerView.Adapter<FarmerHomeMenuAdapter.MyViewHolder> {
    /**
     * Used for string lookups and cast to BaseActivity on click, so it must be a BaseActivity, or
     * the cast throws ClassCastException.
     */
    Context mContex;
    List<String> names;
    List<Integer> images;

    public FarmerHomeMenuAdapter( Context mContex) {
        this.mContex = mContex;
        initData();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_farmer_menu, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        holder.tw.setText(names.get(position));
        // images must be at least as long as names, because getItemCount counts names; both lists
        // hold six entries.
        holder.card_view_image.setImageResource(images.get(position));

    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.card_view_image)
        ImageView card_view_image;

        @BindView(R.id.tw)
        TextView tw;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);


            itemView.setOnClickListener(view -> {

                // Only positions 0 to 3 lead anywhere. A tap on row 4 or 5, or a NO_POSITION (-1)
                // result during a layout change, matches no branch and does nothing.
                if(getAdapterPosition()==0){

                    ((BaseActivity)mContex).launchActivity(FarmerEditDetails.class);
                } else if(getAdapterPosition()==1){
                    ((BaseActivity)mContex).loadFragment(new FragmentNewsList(), R.id.flayout, "home");
                } else if(getAdapterPosition()==2){
                    ((BaseActivity)mContex).loadFragment(new FragmentFertilizerList(), R.id.flayout, "home");
                } else if(getAdapterPosition()==3){
                    ((BaseActivity)mContex).loadFragment(new FragmentSupport(), R.id.flayout, "home");
                }
            });

        }
    }

    private void initData() {

        images = new ArrayList<>();
        names = new ArrayList<>();

        images.add(R.drawable.pesticides);
        images.add(R.drawable.seeds);
        images.add(R.drawable.fert);
        images.add(R.drawable.nutrients);
        images.add(R.drawable.soil);
        images.add(R.drawable.salt);

        names.add(mContex.getResources().getString(R.string.farm_mangment));
        names.add(mContex.getResources().getString(R.string.news));
        names.add(mContex.getResources().getString(R.string.fertiliser_schdle));
        names.add(mContex.getResources().getString(R.string.contact_support));
        names.add(mContex.getResources().getString(R.string.refer_and_earn));
        names.add(mContex.getResources().getString(R.string.help_faq));
    }
}
