/*
 * Lists farmers in a RecyclerView through FarmerAdapter, either from a list handed in or from an
 * activity-wide FarmerViewModel. getInstance picks the mode. A "search" list is shown directly
 * with no view model. An "id" argument, or no argument, makes onCreateView fetch the view model
 * and call initlistners, which observes the dialog, message and farmer-list streams and then
 * starts the load. The user type stored in preferences decides which load runs and how the adapter
 * is configured.
 */
package com.selladex.agro.farmer;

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
import com.selladex.agro.model.Farmer;
import com.selladex.agro.servers.Constant;
import com.selladex.agro.viewModels.FarmerViewModel;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class FragmentFarmerList extends MyAbstractFragment {




    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.progressWheel)
    ContentLoadingProgressBar progressBar;

    /**
     * Created in initViews with an empty list, so it exists before either mode fills it.
     */
    FarmerAdapter adapter;

    FarmerViewModel farmerViewModel;

    /**
     * The id selects whose farmers getSalesFarmer loads, in place of the logged-in user's own.
     */
    public static Fragment getInstance(String id) {

        Bundle b = new Bundle();
        b.putString("id", id);
        Fragment f = new FragmentFarmerList();
        f.setArguments(b);
        return f;
    }

    public static Fragment getInstance(List<Farmer> farmerList) {

        Bundle b = new Bundle();
        // The cast needs a list that is Serializable at runtime, such as ArrayList, or it throws
        // ClassCastException.
        b.putSerializable("search", (Serializable) farmerList);
        Fragment f = new FragmentFarmerList();
        f.setArguments(b);
        return f;
    }



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recyclerview_common, container, false);

        initViews(view);

        // The search path never fetches the view model, so farmerViewModel stays null and
        // initlistners must not run here.
        if (getArguments() != null && getArguments().getSerializable("search") != null) {

            adapter.setList((List<Farmer>) getArguments().getSerializable("search"));
            recyclerView.setAdapter(adapter);
        } else {
            // Scoped to the activity, so this list shares farmer data and loads with any other
            // user of the same activity's FarmerViewModel.
            farmerViewModel = ViewModelProviders.of(getActivity()).get(FarmerViewModel.class);
            initlistners();

        }


        return view;
    }

    @Override
    public void initViews(View view) {
        ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new FarmerAdapter(getActivity(), Collections.emptyList());
    }

    @Override
    public void initlistners() {


        // Only supervisor and sales users give the adapter the view model; other types keep the
        // adapter built in initViews without it.
        if (PreferenceManger.getPreferenceManger().getInt("type") == Constant.SUPERVISER) {

            adapter.setFarmerViewModel(farmerViewModel);
        }else  if (PreferenceManger.getPreferenceManger().getInt("type") == Constant.SALES) {

            adapter.setFarmerViewModel(farmerViewModel);
        }
        recyclerView.setAdapter(adapter);
        farmerViewModel.getShowDialog().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    baseActivity.getDialog().show();
                } else {
                    baseActivity.getDialog().dismiss();
                }
            }
        });

        farmerViewModel.showMessage.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                baseActivity.showMessage(s);
            }
        });

        // Each non-null list replaces the adapter's contents. Sales and channel partner users also
        // get the add control hidden and their type passed to the adapter first.
        farmerViewModel.getFarmersLivedata().observe(getViewLifecycleOwner(), new Observer<List<Farmer>>() {
            @Override
            public void onChanged(List<Farmer> farmers) {

                if (farmers != null) {

                    if (adapter != null) {

                        if (PreferenceManger.getPreferenceManger().getInt("type") == Constant.SALES) {
                            adapter.setHideAdd(true);
                            adapter.setType(Constant.SALES);
                        } else if (PreferenceManger.getPreferenceManger().getInt("type") == Constant.CHANNELPARTNER) {
                            adapter.setHideAdd(true);
                            adapter.setType(Constant.CHANNELPARTNER);
                        }
                        adapter.setList(farmers);
                    }
                }
            }
        });

        // An id argument loads that id's farmers. Otherwise supervisors load the full list, and
        // every other type loads the farmers for its own user id from preferences.
        if (getArguments() != null && getArguments().getString("id") != null) {

            farmerViewModel.getSalesFarmer(getArguments().getString("id"));


        } else {
            if (PreferenceManger.getPreferenceManger().getInt("type") == Constant.SUPERVISER) {
                farmerViewModel.getFarmerList();
            } else {
                farmerViewModel.getSalesFarmer(PreferenceManger.getPreferenceManger().getString(PrefKeys.USERID));
            }
        }
    }
}
