/*
 * onCreate reads the extras and gets the view model before calling initview and listners, since
 * initview needs hideAdd to show or hide the form and listners needs the view model. Each list
 * delivery builds a new FertilizerAdapter, and a refresh delivery, which follows an add or update,
 * resets the form to add mode and fetches the list again for the same farmer. The submit button
 * chooses update or add by whether editing is set, and editFertilizer is what sets it.
 */
package com.selladex.agro.supervisor;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selladex.agro.R;
import com.selladex.agro.Utils.DialogWindow;
import com.selladex.agro.abstractactivity.MyAbstractActivity;
import com.selladex.agro.abstractactivity.PrefKeys;
import com.selladex.agro.abstractactivity.PreferenceManger;
import com.selladex.agro.adapters.FertilizerAdapter;
import com.selladex.agro.model.Fertilizer;
import com.selladex.agro.viewModels.FertilizerViewModel;

/**
 * The fertilizer entries of the farmer in the "farmerid" extra. Unless "hideadd" is set, the
 * logged-in supervisor adds entries, or changes one picked through its row's edit button.
 */
public class ActvitityAddFertilizer extends MyAbstractActivity {
    RecyclerView recyclerView;
    EditText edit_desc;
    Button button_submit;
    FertilizerViewModel fertilizerViewModel;
    String farmerId;
    boolean hideAdd;
    /**
     * The entry being changed, or null while the form adds a new one.
     */
    Fertilizer editing;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        farmerId = getIntent().getStringExtra("farmerid");
        // Defaults to false, so the add form shows unless the caller asks otherwise.
        hideAdd = getIntent().getBooleanExtra("hideadd", false);
        fertilizerViewModel = ViewModelProviders.of(this).get(FertilizerViewModel.class);
        // initview must run first: listners uses recyclerView, edit_desc and button_submit, which
        // initview finds.
        initview();
        listners();
    }

    public boolean isHideAdd() {
        return hideAdd;
    }

    @Override
    public void initview() {
        setContentView(R.layout.activity_add_fertilizer);
        setToolbar(findViewById(R.id.toolbar));
        showBackButton();
        setTitle(getString(R.string.fertiliser_schdle));
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        edit_desc = findViewById(R.id.edit_desc);
        button_submit = findViewById(R.id.button_submit);
        findViewById(R.id.ll_add).setVisibility(hideAdd ? View.GONE : View.VISIBLE);
    }

    @Override
    public void listners() {
        fertilizerViewModel.getShowDialog().observe(this, show -> {
            if (show) {
                getDialog().show();
            } else {
                getDialog().dismiss();
            }
        });
        fertilizerViewModel.getShowMessage().observe(this, this::showMessage);
        // A new adapter is built for every list delivered, and it receives this activity.
        fertilizerViewModel.getFertilizerListLiveData().observe(this,
                list -> recyclerView.setAdapter(new FertilizerAdapter(this, list)));
        // Any refresh drops editing and resets the text and button label before refetching, so the
        // next submit adds a new entry rather than changing the previous one again.
        fertilizerViewModel.getRefershList().observe(this, refresh -> {
            editing = null;
            edit_desc.setText("");
            button_submit.setText(R.string.add);
            fertilizerViewModel.getFertilizer(farmerId);
        });
        button_submit.setOnClickListener(v -> {
            if (DialogWindow.isValidate(edit_desc)) {
                if (editing != null) {
                    // Only the entry's id and the new text are sent; the farmer and user are not
                    // needed to change an entry.
                    fertilizerViewModel.updateFertilizer(editing.getFertilizerId(), edit_desc.getText().toString());
                } else {
                    // A new entry is tied to both the logged-in user's id from preferences and the
                    // farmer from the extra.
                    fertilizerViewModel.addFertilizer(PreferenceManger.getPreferenceManger().getString(PrefKeys.USERID), farmerId, edit_desc.getText().toString());
                }
            }
        });
        // Initial fetch; in this class later fetches come only from the refresh observer.
        fertilizerViewModel.getFertilizer(farmerId);
    }

    /**
     * Puts the entry into the form, whose button then changes it.
     */
    public void editFertilizer(Fertilizer fertilizer) {
        editing = fertilizer;
        edit_desc.setText(fertilizer.getFertilizerDesc());
        button_submit.setText(R.string.update);
    }
}
