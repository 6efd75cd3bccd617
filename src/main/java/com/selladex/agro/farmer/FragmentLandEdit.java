/*
 * Edits the location details of a farmer's land: area, survey number, state, district, village,
 * tehsil and coordinates. It extends MapBaseFragment, shows the map in onCreateView, and keeps the
 * latest fix from onLocationChanged so the location button can copy it into the coordinate fields.
 * The form is filled only when the host calls updateUI with a FarmerViewModel holding a farmer.
 * updateUI also loads states, chains district loading from the state spinner, and wires submit,
 * which writes the fields back into that same Farmer object and sends it to the view model.
 */
package com.selladex.agro.farmer;

import android.location.Location;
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
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selladex.agro.MapBaseFragment;
import com.selladex.agro.R;
import com.selladex.agro.abstractactivity.PrefKeys;
import com.selladex.agro.abstractactivity.PreferenceManger;
import com.selladex.agro.model.District;
import com.selladex.agro.model.Farmer;
import com.selladex.agro.model.State;
import com.selladex.agro.viewModels.AddressViewModel;
import com.selladex.agro.viewModels.FarmerViewModel;

import java.util.List;

public class FragmentLandEdit extends MapBaseFragment {

    @BindView(R.id.lattitude_edit)
    AppCompatEditText lattitude_edit;
    @BindView(R.id.longitude_edit)
    AppCompatEditText longitude_edit;

    @BindView(R.id.village_edit)
    AppCompatEditText village_edit;


    @BindView(R.id.tehsil_edit)
    AppCompatEditText tehsil_edit;


    @BindView(R.id.s_no_edit)
    AppCompatEditText survey_edit;


    @BindView(R.id.land_area_edit)
    AppCompatEditText land_area_edit;

    @BindView(R.id.state_edit)
    AppCompatSpinner state_edit;

    @BindView(R.id.distric_edit)
    AppCompatSpinner distric_edit;

    @BindView(R.id.button_submit)
    AppCompatButton button_submit;

    @BindView(R.id.button_location)
    AppCompatButton button_location;


    /**
     * Latest location from onLocationChanged; null until the first fix, in which case the location
     * button does nothing.
     */
    Location  cLocation;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_edit_farmer_land,container,false);

        initViews(view);
        // Views are bound before the map is shown and before any updateUI call touches them.
        showMyMap();
        initlistners();
        return view;
    }

    @Override
    public void initViews(View view) {
        ButterKnife.bind(this,view);
    }

    @Override
    public void initlistners() {

    }

    public void updateUI( FarmerViewModel   farmerViewModel) {

        // updateUI requires a farmer already in the live data; a null value fails at the first
        // field read below.
        Farmer farmer= farmerViewModel.getFarmerLiveData().getValue();
        // States and districts of the land come from this tab's own list, apart from the address tab's.
        AddressViewModel addressViewModel = ViewModelProviders.of(this).get(AddressViewModel.class);
        // The state observer registered below still receives this result, since LiveData hands its
        // latest value to an observer when it becomes active.
        addressViewModel.loadState();

        // Land area and survey number are written only when set; tehsil, village and the
        // coordinates are set even when null.
        if(farmer.getLandArea()!=null){
            land_area_edit.setText(farmer.getLandArea());
        }
        if(farmer.getSurveyNumber()!=null){
            survey_edit.setText(farmer.getSurveyNumber());
        }
        tehsil_edit.setText(farmer.getLandTehsil());
        village_edit.setText(farmer.getLandVillage());
        longitude_edit.setText(farmer.getLongitude());
        lattitude_edit.setText(farmer.getLatitude());

        // Observed for this view's life, once however often updateUI is called.
        farmerViewModel.getShowMessage().removeObservers(getViewLifecycleOwner());
        addressViewModel.getStateList().removeObservers(getViewLifecycleOwner());
        addressViewModel.getDistrictList().removeObservers(getViewLifecycleOwner());
        farmerViewModel.getShowMessage().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                baseActivity.showMessage(s);
            }
        });



        // Selecting a state, including the setSelection made by the state observer, requests that
        // state's districts. The district observer then fills the district spinner and selects the
        // saved district.
        state_edit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // position 0 is the placeholder entry, so only real states load districts
                if(position>0) {
                    if (farmerViewModel != null) {
                        addressViewModel.loadDistrict(addressViewModel.getStateID(position));
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        addressViewModel.getStateList().observe(getViewLifecycleOwner(), new Observer<List<State>>() {
            @Override
            public void onChanged(@Nullable List<State> states) {
                if(getActivity()!=null) {

                    if (addressViewModel.getStateNames() != null) {
                        ArrayAdapter<String> s_adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, addressViewModel.getStateNames());
                        state_edit.setAdapter(s_adapter);
                        // Spinner index for the farmer's saved land state, so the form opens on
                        // the stored value.
                        int index=addressViewModel.getSelectedState(farmer.getLandState());
                        state_edit.setSelection(index);
                    }
                }
            }
        });

        addressViewModel.getDistrictList().observe(getViewLifecycleOwner(), new Observer<List<District>>() {
            @Override
            public void onChanged(@Nullable List<District> districts) {
                if(getActivity()!=null) {

                    if (addressViewModel.getDistrictNames() != null) {
                        ArrayAdapter<String> s_adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, addressViewModel.getDistrictNames());
                        distric_edit.setAdapter(s_adapter);
                        // Likewise, the index matching the farmer's saved land district is
                        // selected once the district list arrives.
                        int index=addressViewModel.getSelectedDistrict(farmer.getLandDistrict());
                        distric_edit.setSelection(index);
                    }
                }
            }
        });


        button_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Fields are written into the Farmer held by the live data itself, so the view
                // model's current farmer changes before the update is sent. The farmer id is the
                // logged-in user id from preferences.
                farmer.setFarmerId(PreferenceManger.getPreferenceManger().getString(PrefKeys.USERID));
                farmer.setLandArea(land_area_edit.getText().toString());
                farmer.setSurveyNumber(survey_edit.getText().toString());
                // State and district are stored as ids looked up from the selected spinner
                // positions, not as the names shown.
                farmer.setLandState(addressViewModel.getStateID(state_edit.getSelectedItemPosition()));
                farmer.setLandDistrict(addressViewModel.getDistrictID(distric_edit.getSelectedItemPosition()));
                farmer.setLandVillage(village_edit.getText().toString());
                farmer.setLandTehsil(tehsil_edit.getText().toString());
                farmer.setLatitude(lattitude_edit.getText().toString());
                farmer.setLongitude(longitude_edit.getText().toString());

                farmerViewModel.updatLandDetials(farmer);
            }
        });

        button_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(cLocation!=null){
                    // Concatenating with an empty string turns the double into its decimal text;
                    // for example, 12.5 becomes "12.5".
                    lattitude_edit.setText(cLocation.getLatitude()+"");
                    longitude_edit.setText(cLocation.getLongitude()+"");
                    baseActivity.showMessage("Location Updated");
                }
            }
        });
    }

    @Override
    public void onLocationChanged(Location location) {
        // Keeps the base class behaviour, then stores the fix for the location button.
        super.onLocationChanged(location);
        cLocation=location;
    }
}
