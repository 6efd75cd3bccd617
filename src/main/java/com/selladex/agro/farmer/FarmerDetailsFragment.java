/*
 * Shows one farmer record and lets users act on it according to the stored user type. initViews
 * binds the views, reads the Farmer from the fragment arguments and fills every text field through
 * updateUi. It then checks the "type" preference. A farmer gets an edit button that opens
 * FarmerEditDetails. A supervisor gets the location card, a FarmerViewModel shared at activity
 * scope, the soil photo preview and view-model messages. In the supervisor flow, the location
 * button sends the current map position, and the upload button opens an image picker whose result
 * onActivityResult previews and uploads.
 */
package com.selladex.agro.farmer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePicker;
import com.squareup.picasso.Picasso;
import com.selladex.agro.MapBaseFragment;
import com.selladex.agro.R;
import com.selladex.agro.Utils.DialogWindow;
import com.selladex.agro.abstractactivity.MyAbstractFragment;
import com.selladex.agro.abstractactivity.PreferenceManger;
import com.selladex.agro.model.Farmer;
import com.selladex.agro.servers.Constant;
import com.selladex.agro.viewModels.FarmerViewModel;

import java.io.File;
import java.util.ArrayList;

/**
 * The farmer, farmerViewModel and file fields are shared by the click listeners and
 * onActivityResult, so those callbacks depend on what initViews set earlier.
 */
public class FarmerDetailsFragment extends MyAbstractFragment {
    @BindView(R.id.fab_edit)
    FloatingActionButton fbEdit;


    @BindView(R.id.img_preview)
    AppCompatImageView img_preview;


    @BindView(R.id.tv_name)
    AppCompatTextView tv_name;
    @BindView(R.id.tv_mobile)
    AppCompatTextView tv_mobile;
    @BindView(R.id.tv_email)
    AppCompatTextView tv_email;
    @BindView(R.id.tv_state)
    AppCompatTextView tv_state;
    @BindView(R.id.tv_district)
    AppCompatTextView tv_district;
    @BindView(R.id.tv_tehsil)
    AppCompatTextView tv_tehsil;
    @BindView(R.id.tv_village)
    AppCompatTextView tv_village;


    @BindView(R.id.tv_land_area)
    AppCompatTextView tv_land_area;
    @BindView(R.id.tv_surveyno)
    AppCompatTextView tv_surveyno;
    @BindView(R.id.tv_land_state)
    AppCompatTextView tv_land_state;
    @BindView(R.id.tv_land_district)
    AppCompatTextView tv_land_district;
    @BindView(R.id.tv_land_tehsil)
    AppCompatTextView tv_land_tehsil;
    @BindView(R.id.tv_land_village)
    AppCompatTextView tv_land_village;
    @BindView(R.id.tv_longitute)
    AppCompatTextView tv_longitute;
    @BindView(R.id.tv_latitude)
    AppCompatTextView tv_latitude;


    @BindView(R.id.tv_bank_name)
    AppCompatTextView tv_bank_name;
    @BindView(R.id.tv_branch_name)
    AppCompatTextView tv_branch_name;
    @BindView(R.id.tv_account_no)
    AppCompatTextView tv_account_no;
    @BindView(R.id.tv_ifsc)
    AppCompatTextView tv_ifsc;


    @BindView(R.id.card_location)
    CardView card_location;
    @BindView(R.id.button_upload_soil)
    AppCompatButton button_upload_soil;
    @BindView(R.id.button_location)
    AppCompatButton button_location;


    @BindView(R.id.latitude_edit)
    AppCompatEditText latitude_edit;
    @BindView(R.id.longitude_edit)
    AppCompatEditText longitude_edit;


    /**
     * This is set only from the arguments; it stays null when none were given, and then updateUi
     * is skipped.
     */
    Farmer farmer;
    /**
     * This is assigned only in the supervisor branch of initViews, from the activity's
     * ViewModelProvider, so other fragments of the same activity get the same instance.
     */
    FarmerViewModel farmerViewModel;
    /**
     * This holds the image file chosen in the picker; onActivityResult previews it and uploads it.
     */
    File file;

    /**
     * The Farmer is stored under the key "farmer", the same key initViews reads back, so both
     * places must change together.
     */
    public static Fragment getInstance(Farmer farmers) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("farmer", farmers);

        Fragment fragment = new FarmerDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_farmer_details, container, false);
        // initViews runs first because it binds the views, and the listeners registered next are
        // attached to those bound views.
        initViews(view);
        initlistners();

        return view;
    }

    @Override
    public void initViews(View view) {
        // Binding must come before any view field is touched; until then every @BindView field is
        // null.
        ButterKnife.bind(this, view);
        // Both the bundle and its entry are checked, so a fragment created without getInstance
        // shows empty fields rather than failing.
        if (getArguments() != null && getArguments().getSerializable("farmer") != null) {
            farmer = (Farmer) getArguments().getSerializable("farmer");
            updateUi(farmer);
        }
        // The preference is read once for each comparison; any type other than these two only
        // hides the edit button.
        if (PreferenceManger.getPreferenceManger().getInt("type") == Constant.FARMER) {
            fbEdit.show();
        } else if (PreferenceManger.getPreferenceManger().getInt("type") == Constant.SUPERVISER) {
            fbEdit.hide();
            // getActivity() scopes the view model to the host activity, so its state outlives this
            // fragment's view.
            farmerViewModel = ViewModelProviders.of(getActivity()).get(FarmerViewModel.class);
            card_location.setVisibility(View.VISIBLE);
            // The saved soil photo is loaded only when the record has one; otherwise the preview
            // keeps its layout default.
            if (farmer != null && farmer.getSoil_photo() != null) {
                DialogWindow.loadImage(farmer.getSoil_photo(), img_preview);
            }

            // Observing with the view lifecycle owner removes the observer when the view is
            // destroyed. Messages arrive only in the supervisor branch, because only that branch
            // registers the observer.
            farmerViewModel.getShowMessage().observe(getViewLifecycleOwner(), new Observer<String>() {
                @Override
                public void onChanged(String message) {
                    baseActivity.showMessage(message);
                }
            });

        } else {
            fbEdit.hide();
        }
    }

    /**
     * Each field is copied as-is; a null value from a getter shows as empty text. Latitude and
     * longitude are written twice: to the read-only labels and to the editable fields.
     */
    private void updateUi(Farmer farmer) {
        tv_name.setText(farmer.getFarmerName());
        tv_mobile.setText(farmer.getFarmerMobile());
        tv_email.setText(farmer.getFarmerEmail());
        tv_state.setText(farmer.getFarmerState());
        tv_district.setText(farmer.getFarmerDistrict());
        tv_tehsil.setText(farmer.getFarmerTehsil());
        tv_village.setText(farmer.getFarmerVillage());


        tv_land_area.setText(farmer.getLandArea());
        tv_surveyno.setText(farmer.getSurveyNumber());
        tv_land_state.setText(farmer.getLandState());
        tv_land_district.setText(farmer.getLandDistrict());
        tv_land_tehsil.setText(farmer.getLandTehsil());
        tv_land_village.setText(farmer.getLandVillage());
        tv_longitute.setText(farmer.getLongitude());
        tv_latitude.setText(farmer.getLatitude());


        tv_bank_name.setText(farmer.getBankName());
        tv_branch_name.setText(farmer.getBankBranchName());
        tv_account_no.setText(farmer.getAccountNumber());
        tv_ifsc.setText(farmer.getIFSCCode());


        // These editable fields start with the stored coordinates, and the location button later
        // overwrites them with the live position.
        latitude_edit.setText(farmer.getLatitude());
        longitude_edit.setText(farmer.getLongitude());

    }

    @Override
    public void initlistners() {
        fbEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No farmer data is passed to the edit screen; it loads its own details.
                baseActivity.launchActivity(FarmerEditDetails.class);
            }
        });
        button_upload_soil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFileChooser();
            }
        });
        button_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // cLocation is a static field on MapBaseFragment and is null until a location has
                // been recorded there, which is why this fallback exists.
                if (MapBaseFragment.cLocation != null) {
                    // Adding "" turns the double into its string form, for example 72.5 becomes
                    // "72.5".
                    longitude_edit.setText(MapBaseFragment.cLocation.getLongitude() + "");
                    latitude_edit.setText(MapBaseFragment.cLocation.getLatitude() + "");
                    // A fresh Farmer holding only the id and the two coordinates is sent, not the
                    // displayed record.
                    Farmer farmer = new Farmer();
                    farmer.setLongitude(MapBaseFragment.cLocation.getLongitude() + "");
                    farmer.setLatitude(MapBaseFragment.cLocation.getLatitude() + "");
                    // The qualified this is needed because the local variable named farmer hides
                    // the field holding the displayed record.
                    farmer.setFarmerId(FarmerDetailsFragment.this.farmer.getFarmerId());
                    farmerViewModel.updateFarmerLocation(farmer);
                } else {
                    baseActivity.showMessage("Unable to fetch location");
                }
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 100 with RESULT_OK and non-null data is handled here; every other
        // result goes only to super.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            // The picker returns its selection under the key "ImagePickerImages"; only the first
            // entry is used, which matches setMaxSize(1).
            ArrayList<Image> images = data.getParcelableArrayListExtra("ImagePickerImages");
            if (images != null && images.size() > 0) {
                file = new File(images.get(0).getPath());
            }
            if (file != null) {
                //Loading data
                Picasso.get().load(file).into(img_preview);
                // The upload is sent only when the record has an id; without one, the photo is
                // previewed but not sent.
                if (farmer.getFarmerId() != null) {
                    farmerViewModel.updateSoildPhoto(farmer.getFarmerId(), file);
                }
            } else {
                baseActivity.showMessage("Select soil image");
            }
        }
        // super runs for every result, handled or not, so the base class still receives it.
        super.onActivityResult(requestCode, resultCode, data);
    }


    private void showFileChooser() {
        // setMaxSize(1) limits the selection to one image, and setShowCamera(true) adds the option
        // to take a new photo. Results come back through onActivityResult.
        ImagePicker.with(this)
                .setMaxSize(1)
                .setSavePath(getString(R.string.app_name))
                .setShowCamera(true).start();
    }

}
