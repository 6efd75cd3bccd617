/*
 * Shows one Farmer's details read-only. getInstance stores the Farmer in the arguments Bundle
 * under "sales". When the view is created, initViews reads it back, copies its values into the
 * text views and ticks check boxes from the category string. initlistners attaches nothing, so the
 * screen has no interaction of its own.
 */
package com.selladex.agro.partner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selladex.agro.R;
import com.selladex.agro.abstractactivity.MyAbstractFragment;
import com.selladex.agro.model.Farmer;
import com.selladex.agro.viewModels.SalesViewModel;

public class FragmentSalesDetails extends MyAbstractFragment {

    @BindView(R.id.tv_id)
    AppCompatTextView tv_id;
    @BindView(R.id.tv_name)
    AppCompatTextView tv_name;

    @BindView(R.id.tv_mobile)
    AppCompatTextView tv_mobile;

    @BindView(R.id.tv_state)
    AppCompatTextView tv_state;

    @BindView(R.id.tv_district)
    AppCompatTextView tv_district;
    @BindView(R.id.tv_village)
    AppCompatTextView tv_village;


    @BindView(R.id.tv_surveyno)
    AppCompatTextView tv_surveyno;

    @BindView(R.id.tv_total)
    AppCompatTextView tv_total;
    @BindView(R.id.tv_deposit)
    AppCompatTextView tv_deposit;
    @BindView(R.id.tv_bill)
    AppCompatTextView tv_bill;

    @BindView(R.id.ch_ssl)
    AppCompatCheckBox ch_ssl;

    @BindView(R.id.ch_scanda)
    AppCompatCheckBox ch_scanda;


    SalesViewModel salesViewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_sales_details, container, false);
        initViews(v);

        initlistners();
        return v;
    }

    /**
     * putSerializable only accepts Serializable values, so Farmer must stay Serializable; the key
     * "sales" must match the one read back in initViews.
     */
    public static Fragment getInstance(Farmer sales){
        Bundle bundle=new Bundle();
        bundle.putSerializable("sales",sales);
        Fragment fragment=new FragmentSalesDetails();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViews(View v) {
        ButterKnife.bind(this,v);
        // Without arguments, for example when the fragment is made without getInstance, every view
        // keeps its layout state.
        if(getArguments()!=null){
            // This expects a Farmer under "sales", as getInstance stores it; the getters below are
            // called on it directly.
            Farmer sales= (Farmer) getArguments().getSerializable("sales");

             // tv_id shows the sales-executive value from the Farmer, not a farmer id.
             tv_id.setText(sales.getSalesExecutive());
            tv_name.setText(sales.getFarmerName());
             tv_mobile.setText(sales.getFarmerMobile());
            tv_state.setText(sales.getFarmerState());
            tv_district.setText(sales.getFarmerDistrict());
           tv_village.setText(sales.getFarmerVillage());
            tv_surveyno.setText(sales.getSurveyNumber());
            // Amounts and the bill number are shown exactly as the getters return them, with no
            // formatting.
            tv_total.setText(sales.getTotal_amount());
            tv_deposit.setText(sales.getDeposit_amount());
           tv_bill.setText(sales.getBillno());
            // Matching ignores case: "both" (or "BOTH") ticks both boxes, "Skanda" ticks only
            // ch_scanda and "ssl" only ch_ssl. Null or any other value ticks neither. Nothing here
            // ever unticks a box.
            if(sales.getFramert_category() !=null){
                if(sales.getFramert_category().equalsIgnoreCase("both")){
                    ch_ssl.setChecked(true);
                    ch_scanda.setChecked(true);
                }else if(sales.getFramert_category().equalsIgnoreCase("Skanda")){
                    ch_scanda.setChecked(true);
                }else  if(sales.getFramert_category().equalsIgnoreCase("ssl")){
                    ch_ssl.setChecked(true);
                }
            }

        }
    }

    @Override
    public void initlistners() {

    }
}
