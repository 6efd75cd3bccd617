/*
 * Shows the logged-in user's fertilizer details in a RecyclerView. onCreateView binds the views
 * and takes the activity-scoped FertilizerViewModel before calling initlistners, which needs that
 * view model. initlistners observes the fertilizer model and then requests the data for the user
 * id stored in preferences.
 */
package com.selladex.agro.farmer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.selladex.agro.adapters.FertilizerAdapter;
import com.selladex.agro.model.FertilizerModel;
import com.selladex.agro.viewModels.FertilizerViewModel;

public class FragmentFertilizerList extends MyAbstractFragment {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    FertilizerViewModel viewModel;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recyclerview_common, container, false);

        initViews(view);

         viewModel= ViewModelProviders.of(getActivity()).get(FertilizerViewModel.class);
        initlistners();

        return view;
    }

    @Override
    public void initViews(View view) {
        ButterKnife.bind(this, view);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void initlistners() {
        viewModel.getLiveFertilerModel().observe(getViewLifecycleOwner(), new Observer<FertilizerModel>() {
            @Override
            public void onChanged(FertilizerModel fertilizerModel) {

                // A null model or a false status leaves the list as it was. Each successful update
                // builds a fresh FertilizerAdapter rather than refilling the old one.
                if(fertilizerModel!=null&&fertilizerModel.getStatus()){

                    recyclerView.setAdapter(new FertilizerAdapter(getActivity(),fertilizerModel.getDetails()));
                }
            }
        });

        viewModel.getFertilizerFarmer(PreferenceManger.getPreferenceManger().getString(PrefKeys.USERID));
    }
}
