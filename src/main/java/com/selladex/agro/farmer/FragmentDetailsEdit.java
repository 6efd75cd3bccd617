/*
 * Shows and edits a farmer's personal and location details, with state and district chosen from
 * spinners fed by FarmerViewModel. After onCreateView binds the views, the host calls updateUI. It
 * fills the text fields from the farmer LiveData and subscribes to the message, state list and
 * district list LiveData. A chosen state makes the view model load its districts, and each new
 * list rebuilds the matching spinner and reselects the farmer's saved entry. The submit button
 * gathers the inputs into a new Farmer through updateDetails.
 */
package com.selladex.agro.farmer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selladex.agro.R;
import com.selladex.agro.abstractactivity.MyAbstractFragment;
import com.selladex.agro.abstractactivity.PrefKeys;
import com.selladex.agro.abstractactivity.PreferenceManger;
import com.selladex.agro.model.District;
import com.selladex.agro.model.Farmer;
import com.selladex.agro.model.State;
import com.selladex.agro.viewModels.FarmerViewModel;

import java.util.List;

public class FragmentDetailsEdit extends MyAbstractFragment{

    /**
     * Set by updateUI; while it is still null, updateDetails does nothing.
     */
    FarmerViewModel farmerViewModel;

    @BindView(R.id.name_edit)
    AppCompatEditText name_edit;

    @BindView(R.id.phone_edit)
    AppCompatEditText phone_edit;

    @BindView(R.id.email_edit)
    AppCompatEditText email_edit;

    @BindView(R.id.village_edit)
    AppCompatEditText village_edit;

    @BindView(R.id.tehsil_edit)
    AppCompatEditText tehsil_edit;

    @BindView(R.id.state_edit)
    AppCompatSpinner state_edit;

    @BindView(R.id.distric_edit)
    AppCompatSpinner distric_edit;


    @BindView(R.id.latitude_edit)
    AppCompatEditText lattitude_edit;

    @BindView(R.id.longitude_edit)
    AppCompatEditText longitude_edit;

    @BindView(R.id.button_submit)
    AppCompatButton button_submit;

    @BindView(R.id.button_location)
    AppCompatButton button_location;



    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View vw =  inflater.inflate(R.layout.fragment_edit_farmer_details, container,false);
        initViews(vw);
        initlistners();

        return  vw;
    }

    @Override
    public void initViews(View vw) {
        ButterKnife.bind(this,vw);
    }

    @Override
    public void initlistners() {

    }

    /**
     * Needs the views bound and the farmer LiveData holding a value; a null farmer ends in a
     * NullPointerException. Null fields are skipped and keep their current text.
     */
    public void updateUI(FarmerViewModel farmerViewModel){
        this.farmerViewModel = farmerViewModel;


        // The spinner observers below use this same snapshot to pick the saved state and district,
        // so later changes to the LiveData value do not move their selection.
        Farmer farmer = farmerViewModel.getFarmerLiveData().getValue();



        if(farmer.getFarmerName()!=null){
            name_edit.setText(farmer.getFarmerName());
        }

        if(farmer.getFarmerMobile()!=null){
            phone_edit.setText(farmer.getFarmerMobile());
        }

        if(farmer.getFarmerEmail()!=null){
            email_edit.setText(farmer.getFarmerEmail());
        }

        if(farmer.getFarmerVillage()!=null){
            village_edit.setText(farmer.getFarmerVillage());
        }

        if(farmer.getFarmerTehsil()!=null){
            tehsil_edit.setText(farmer.getFarmerTehsil());
        }

        if(farmer.getLatitude()!=null){
            lattitude_edit.setText(farmer.getLatitude());
        }

        if(farmer.getLongitude()!=null){
            longitude_edit.setText(farmer.getLongitude());
        }


        state_edit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 never loads districts. Any other position is turned into a state ID
                // by the view model, and that state's districts are requested; they arrive later
                // through the district list observer.
                if(position>0){
                    if(farmerViewModel!=null){
                        farmerViewModel.loadDistrict(farmerViewModel.getStateID(position));
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });



        // Observed for this view's life, once however often updateUI is called.
        farmerViewModel.getShowMessage().removeObservers(getViewLifecycleOwner());
        farmerViewModel.getStateList().removeObservers(getViewLifecycleOwner());
        farmerViewModel.getDistrictList().removeObservers(getViewLifecycleOwner());
        farmerViewModel.getShowMessage().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                baseActivity.showMessage(s);
            }
        });


        // Each emission of the state list replaces the spinner adapter with the view model's state
        // names and selects the farmer's saved state. That selection can fire the listener above
        // and so start the district load. The states argument itself is not read.
        farmerViewModel.getStateList().observe(getViewLifecycleOwner(), new Observer<List<State>>() {
            @Override
            public void onChanged(@Nullable List<State> states) {
                // Skips lists that arrive while the fragment is detached.
                if(getActivity()!=null) {

                    if(farmerViewModel.getStateNames()!=null) {

                        ArrayAdapter<String> stateAdapter = new ArrayAdapter<>(getActivity(),
                                android.R.layout.simple_spinner_item, farmerViewModel.getStateNames());
                        state_edit.setAdapter(stateAdapter);

                        int index = farmerViewModel.getSelectedState(farmer.getFarmerState());
                        state_edit.setSelection(index);
                    }
                }
            }
        });

        // Rebuilt the same way from the district names. The farmer's saved district is then looked
        // up in the new list and selected.
        farmerViewModel.getDistrictList().observe(getViewLifecycleOwner(), new Observer<List<District>>() {
            @Override
            public void onChanged(@Nullable List<District> districts) {
                if(getActivity()!=null) {

                    if(farmerViewModel.getDistrictNames()!=null){
                        ArrayAdapter<String> districtAdapter = new ArrayAdapter<>(getActivity(),
                                android.R.layout.simple_spinner_item, farmerViewModel.getDistrictNames());
                        distric_edit.setAdapter(districtAdapter);

                        int index = farmerViewModel.getSelectedDistrict(farmer.getFarmerDistrict());
                        distric_edit.setSelection(index);
                    }

                }
            }
        });


        button_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateDetails();
            }
        });

    }

    /**
     * Copies the name, email, village and tehsil text, and the IDs behind the two spinner
     * positions, into a fresh Farmer with the stored user ID. Phone, latitude and longitude are
     * shown but not sent.
     */
    private void updateDetails() {

        if(farmerViewModel!=null) {

            Farmer farmer = new Farmer();
            farmer.setFarmerId(PreferenceManger.getPreferenceManger().getString(PrefKeys.USERID));
            farmer.setFarmerName(name_edit.getText().toString());
            farmer.setFarmerEmail(email_edit.getText().toString());
            // With no selection the spinner reports position -1 (AdapterView.INVALID_POSITION),
            // and that value is passed to getStateID as is.
            farmer.setFarmerState(farmerViewModel.getStateID(state_edit.getSelectedItemPosition()));
            farmer.setFarmerDistrict(farmerViewModel.getDistrictID(distric_edit.getSelectedItemPosition()));
            farmer.setFarmerVillage(village_edit.getText().toString());
            farmer.setFarmerTehsil(tehsil_edit.getText().toString());

            farmerViewModel.updateFarmerDetails(farmer);
        }

    }
}
