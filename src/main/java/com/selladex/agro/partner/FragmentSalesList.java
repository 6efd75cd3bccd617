/*
 * Shows sales records in a recycler view, driven by a view model shared with the host activity.
 * With an id argument it loads that id's sales details and flags the adapter to hide details.
 * Without one it loads sales for the user id kept in preferences. Live data from the view model
 * then feeds a loading-dialog flag, messages and the sales list into the activity's dialog, the
 * activity's message display and the adapter.
 */
package com.selladex.agro.partner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selladex.agro.R;
import com.selladex.agro.abstractactivity.MyAbstractFragment;
import com.selladex.agro.abstractactivity.PrefKeys;
import com.selladex.agro.abstractactivity.PreferenceManger;
import com.selladex.agro.model.Sales;
import com.selladex.agro.viewModels.SalesViewModel;

import java.util.Collections;
import java.util.List;

public class FragmentSalesList extends MyAbstractFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.progressWheel)
    ContentLoadingProgressBar progressBar;
    SalesAdapter adapter;
    SalesViewModel salesViewModel;
    boolean hideView;
    /**
     * Stores the id under "id". initlistners reads the same key to choose which load to run, and a
     * null id behaves like no argument.
     */
    public static Fragment getInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        Fragment fragment = new FragmentSalesList();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sales_list, container, false);
        initViews(view);
        // Scoped to the activity, so other fragments of that activity share this view model and
        // its data. It must be set after initViews and before initlistners, which observes it.
        salesViewModel = ViewModelProviders.of(getActivity()).get(SalesViewModel.class);
        initlistners();
        return view;
    }

    @Override
    public void initViews(View view) {
        ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with an empty list so the adapter never holds null; real data arrives through
        // setList.
        adapter = new SalesAdapter(getActivity(), Collections.emptyList());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initlistners() {
        salesViewModel.getShowDialog().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    baseActivity.getDialog().show();
                } else {
                    baseActivity.getDialog().dismiss();
                }
            }
        });
        salesViewModel.showMessage.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                baseActivity.showMessage(s);
            }
        });
        salesViewModel.getSalesListLiveData().observe(getViewLifecycleOwner(), new Observer<List<Sales>>() {
            @Override
            public void onChanged(@Nullable List<Sales> salesList) {
                if (salesList != null && adapter != null) {

                    // hideView is assigned further down this method, yet it is already set here.
                    // Live data delivers to an observer only once the view lifecycle has started,
                    // which is after onCreateView returns.
                    adapter.setHideDetails(hideView);
                    adapter.setList(salesList);
                }
            }
        });
        if (getArguments() != null && getArguments().getString("id") != null) {
            hideView = true;
            salesViewModel.loadSalesDetails(getArguments().getString("id"));
        } else {
            hideView = false;
            salesViewModel.loadSales(PreferenceManger.getPreferenceManger().getString(PrefKeys.USERID));
        }
    }
}
