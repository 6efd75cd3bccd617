/*
 * The host configures the adapter through its setters, and setList swaps in a new list and redraws
 * every row. Click listeners are made once per holder and look the farmer up by adapter position
 * at tap time, so they follow the current list. The host context must be a BaseActivity with an
 * R.id.flayout container, since the row, call and message taps cast it and load fragments there.
 * The stored session supplies the user id for calls and the int under "type" that decides the
 * message button.
 */
package com.selladex.agro.farmer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selladex.agro.R;
import com.selladex.agro.abstractactivity.BaseActivity;
import com.selladex.agro.abstractactivity.PrefKeys;
import com.selladex.agro.abstractactivity.PreferenceManger;
import com.selladex.agro.model.Farmer;
import com.selladex.agro.partner.FragmentSalesDetails;
import com.selladex.agro.servers.Constant;
import com.selladex.agro.supervisor.ActvitityAddFertilizer;
import com.selladex.agro.supervisor.FragmentMessageList;
import com.selladex.agro.viewModels.FarmerViewModel;

import java.util.List;

/**
 * One row per farmer. A tap opens the farmer (the sale details for types 2 and 3); with a view
 * model set, the call button records a call; unless hidden, add opens the farmer's fertilizer
 * entries; a supervisor also reaches the messages with that farmer.
 */
public class FarmerAdapter extends RecyclerView.Adapter<FarmerAdapter.MyViewHolder> {
    Context mContext;
    List<Farmer> list;
    /**
     * When null, the call button is hidden, so the call listener never runs without it.
     */
    FarmerViewModel farmerViewModel;
    /**
     * Defaults to false, which shows the add button.
     */
    boolean hideAdd;
    /**
     * Is 0 unless setType is called. It selects which detail screen opens and which call history
     * is recorded.
     */
    int type;

    public FarmerAdapter(Context mContext, List<Farmer> list) {
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * The reference is replaced rather than copied, and every row is redrawn.
     */
    public void setList(List<Farmer> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setFarmerViewModel(FarmerViewModel farmerViewModel) {
        this.farmerViewModel = farmerViewModel;
    }

    /**
     * This does not notify the adapter, so rows already bound keep the old state until they are
     * rebound.
     */
    public void setHideAdd(boolean hideAdd) {
        this.hideAdd = hideAdd;
    }

    /**
     * Like setHideAdd, this does not redraw. It is read at tap time, so it takes effect at the
     * next tap.
     */
    public void setType(int type) {
        this.type = type;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_farmer, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Farmer farmer = list.get(position);
        holder.tv_name.setText(farmer.getFarmerName());
        holder.tv_mobile.setText(farmer.getFarmerMobile());
        holder.tv_village.setText(farmer.getFarmerVillage());
        // All three visibilities are set on every bind because holders are reused across farmers.
        holder.button_call.setVisibility(farmerViewModel != null ? View.VISIBLE : View.GONE);
        holder.button_add.setVisibility(hideAdd ? View.GONE : View.VISIBLE);
        // Reads the int stored under the literal key "type". An unset value reads 0, and the
        // button is shown only when it equals Constant.SUPERVISER.
        holder.button_message.setVisibility(PreferenceManger.getPreferenceManger().getInt("type") == Constant.SUPERVISER ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_mobile;
        TextView tv_village;
        Button button_call;
        Button button_add;
        Button button_message;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_mobile = itemView.findViewById(R.id.tv_mobile);
            tv_village = itemView.findViewById(R.id.tv_village);
            button_call = itemView.findViewById(R.id.button_call);
            button_add = itemView.findViewById(R.id.button_add);
            button_message = itemView.findViewById(R.id.button_message);

            // A row has no position while the list is being refreshed: its taps are dropped.
            itemView.setOnClickListener(v -> {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                Farmer farmer = list.get(getAdapterPosition());
                // Types SALES and CHANNELPARTNER open the sale details, and any other type,
                // including the default 0, opens the farmer details. The "home" tag puts the
                // screen on the back stack, so back returns to the list.
                Fragment fragment = type == Constant.SALES || type == Constant.CHANNELPARTNER
                        ? FragmentSalesDetails.getInstance(farmer) : FarmerDetailsFragment.getInstance(farmer);
                ((BaseActivity) mContext).loadFragment(fragment, R.id.flayout, "home");
            });
            button_call.setOnClickListener(v -> {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                Farmer farmer = list.get(getAdapterPosition());
                // Null when no user id is stored in the session.
                String userId = PreferenceManger.getPreferenceManger().getString(PrefKeys.USERID);
                // The two history calls take their ids in opposite order: the sale call gets the
                // user id first, the other gets the farmer id first.
                if (type == Constant.SALES) {
                    farmerViewModel.addSaleCallHistory(userId, farmer.getFarmerId());
                } else {
                    farmerViewModel.addCallHistory(farmer.getFarmerId(), userId);
                }
                // The call is recorded before the dialer opens, whether or not the user then
                // places it. ACTION_DIAL only fills in the number, so no call permission is
                // needed.
                mContext.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + farmer.getFarmerMobile())));
            });
            button_add.setOnClickListener(v -> {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                Intent intent = new Intent(mContext, ActvitityAddFertilizer.class);
                // The fertilizer screen receives the farmer's id under the extra "farmerid".
                intent.putExtra("farmerid", list.get(getAdapterPosition()).getFarmerId());
                mContext.startActivity(intent);
            });
            button_message.setOnClickListener(v -> {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                ((BaseActivity) mContext).loadFragment(FragmentMessageList.getInstance(
                        list.get(getAdapterPosition()).getFarmerId(), Constant.SUPERVISER), R.id.flayout, "home");
            });
        }
    }
}
