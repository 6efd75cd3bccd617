/*
 * Shows the current user's complaints in a vertical list. initViews reuses one ComplaintAdapter
 * across view re-creations and attaches it before any data arrives, so the list starts with zero
 * rows. The fragment's own FarmerViewModel is fetched next. initlistners then observes its
 * complaint data for the view's lifetime and requests all complaints for the stored user id. Each
 * non-null list replaces the adapter's contents.
 */
package com.selladex.agro.farmer.complaint;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selladex.agro.R;
import com.selladex.agro.abstractactivity.MyAbstractFragment;
import com.selladex.agro.abstractactivity.PrefKeys;
import com.selladex.agro.abstractactivity.PreferenceManger;
import com.selladex.agro.viewModels.FarmerViewModel;

public class ComplaintListFragment extends MyAbstractFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    FarmerViewModel farmerViewModel;
    ComplaintAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recyclerview_common, container, false);
        initViews(view);
        farmerViewModel = ViewModelProviders.of(this).get(FarmerViewModel.class);
        initlistners();
        return view;
    }

    @Override
    public void initViews(View view) {
        ButterKnife.bind(this, view);
        // Because the fragment keeps the adapter, a recreated view shows the last loaded list
        // straight away.
        if (adapter == null) {
            adapter = new ComplaintAdapter();
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initlistners() {
        farmerViewModel.getLiveComplaintData().observe(getViewLifecycleOwner(), complaints -> {
            if (complaints != null && adapter != null) {
                adapter.setList(complaints);
            }
        });

        farmerViewModel.getAllComplaint(PreferenceManger.getPreferenceManger().getString(PrefKeys.USERID));

    }
}
