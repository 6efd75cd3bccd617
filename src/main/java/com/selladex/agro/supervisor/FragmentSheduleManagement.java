/*
 * Shows the logged-in user's schedule history as a vertical list and reloads it whenever the
 * shared model reports a response. onCreateView inflates the common recycler layout, sets up the
 * list, takes the activity-scoped ScheduleViewModel and only then registers the observers, because
 * initlistners dereferences the model. The model's dialog flag shows or dismisses the activity's
 * progress dialog, and its messages go to showMessage. Each emitted list replaces the adapter.
 * Each new response value starts another load for the user id stored in preferences.
 */
package com.selladex.agro.supervisor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selladex.agro.R;
import com.selladex.agro.abstractactivity.MyAbstractFragment;
import com.selladex.agro.abstractactivity.PrefKeys;
import com.selladex.agro.abstractactivity.PreferenceManger;
import com.selladex.agro.viewModels.ScheduleViewModel;

/**
 * The supervisor's planned visits. A visit recorded through DialogVisitComment, which shares the
 * activity's ScheduleViewModel, reloads the list.
 */
public class FragmentSheduleManagement extends MyAbstractFragment {
    RecyclerView recyclerView;
    ScheduleViewModel scheduleViewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recyclerview_common, container, false);
        initViews(view);
        // Taken from the activity, not the fragment, so every fragment and dialog of the same
        // activity gets this one instance and its LiveData.
        scheduleViewModel = ViewModelProviders.of(getActivity()).get(ScheduleViewModel.class);
        initlistners();
        return view;
    }

    @Override
    public void initViews(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void initlistners() {
        // Observers are bound to the view's lifecycle, so a recreated view registers fresh ones
        // and the old ones are dropped with the old view.
        scheduleViewModel.getShowDialog().observe(getViewLifecycleOwner(), show -> {
            if (show) {
                baseActivity.getDialog().show();
            } else {
                baseActivity.getDialog().dismiss();
            }
        });
        scheduleViewModel.getShowMessage().observe(getViewLifecycleOwner(), s -> baseActivity.showMessage(s));
        scheduleViewModel.getLiveScheduleList().observe(getViewLifecycleOwner(),
                list -> recyclerView.setAdapter(new ScheduleHistoryAdapter(getActivity(), list)));
        // Any response value triggers a reload, whatever its content.
        scheduleViewModel.getResponseModel().observe(getViewLifecycleOwner(), responseModel -> loadHistory());
        // First load; later ones come only through the response observer above.
        loadHistory();
    }

    private void loadHistory() {
        scheduleViewModel.loadHistory(PreferenceManger.getPreferenceManger().getString(PrefKeys.USERID));
    }
}
