/*
 * Shows a farmer's soil photo and document links, and lets the user upload a new soil photo. The
 * host passes in a FarmerViewModel through updateUI, which must run after onCreateView has bound
 * the views. updateUI reads the current farmer once, wires every button to that farmer, and
 * connects the view model's message and dialog streams to the host activity. The upload button
 * opens the image picker, and onActivityResult sends the first picked file to the view model
 * together with the user id from preferences.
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
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nguyenhoanglam.imagepicker.model.Image;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePicker;
import com.selladex.agro.R;
import com.selladex.agro.Utils.DialogWindow;
import com.selladex.agro.abstractactivity.MyAbstractFragment;
import com.selladex.agro.abstractactivity.PrefKeys;
import com.selladex.agro.abstractactivity.PreferenceManger;
import com.selladex.agro.model.Farmer;
import com.selladex.agro.viewModels.FarmerViewModel;

import java.io.File;
import java.util.ArrayList;

public class FragmentDocumentsEdit extends MyAbstractFragment {

    @BindView(R.id.img_preview)
    AppCompatImageView img_preview;

    @BindView(R.id.button_agreement)
    AppCompatButton button_agreement;

    @BindView(R.id.button_profile)
    AppCompatButton button_profile;

    @BindView(R.id.button_doc1)
    AppCompatButton button_doc1;

    @BindView(R.id.button_doc2)
    AppCompatButton button_doc2;


    @BindView(R.id.button_upload_soil)
    AppCompatButton button_upload_soil;
    /**
     * Holds the picked image file between the picker result and the upload call.
     */
    File file=null;

    /**
     * Set only by updateUI, and onActivityResult needs it, so updateUI must have run before a soil
     * photo is picked.
     */
    FarmerViewModel farmerViewModel;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_edit_documents,container,false);

        // Views are bound before listeners; initlistners is empty here, so the real wiring waits
        // for updateUI.
        initViews(view);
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

    public void updateUI(FarmerViewModel farmerViewModel){

      this.farmerViewModel=farmerViewModel;

      // The farmer is read once here and the click handlers below capture this snapshot, so later
      // changes to the live data reach them only through another updateUI call.
      Farmer farmer=farmerViewModel.getFarmerLiveData().getValue();

      // Without a soil photo URL, the preview keeps whatever the layout shows.
      if(farmer!=null&& farmer.getSoil_photo()!=null){
          DialogWindow.loadImage(farmer.getSoil_photo(),img_preview);
      }

      button_upload_soil.setOnClickListener(v->{
          showFileChooser();
      });

      // Each of the four document buttons opens one photo URL (photo1 to photo4) in a browser, and
      // does nothing if the farmer or that URL is null.
      button_agreement.setOnClickListener(v->{
          if(farmer!=null&&farmer.getPhoto1()!=null){
              DialogWindow.openBrowser(getActivity(), farmer.getPhoto1());
          }
      });
        button_profile.setOnClickListener(v->{
            if(farmer!=null&&farmer.getPhoto2()!=null){
                DialogWindow.openBrowser(getActivity(), farmer.getPhoto2());
            }
        });
        button_doc1.setOnClickListener(v->{
            if(farmer!=null&&farmer.getPhoto3()!=null){
                DialogWindow.openBrowser(getActivity(), farmer.getPhoto3());
            }
        });
        button_doc2.setOnClickListener(v->{
            if(farmer!=null&&farmer.getPhoto4()!=null){
                DialogWindow.openBrowser(getActivity(), farmer.getPhoto4());
            }
        });

        // Observed for this view's life, once however often updateUI is called.
        farmerViewModel.getShowMessage().removeObservers(getViewLifecycleOwner());
        farmerViewModel.getShowDialog().removeObservers(getViewLifecycleOwner());
        farmerViewModel.getShowMessage().observe(getViewLifecycleOwner(), s->baseActivity.showMessage(s));
        // true shows the host activity's shared dialog and false dismisses it.
        farmerViewModel.getShowDialog().observe(getViewLifecycleOwner(), aBoolean -> {
            if(aBoolean){
                baseActivity.getDialog().show();
            }else {
                baseActivity.getDialog().dismiss();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {



        // 100 is the request code used by the image picker
        if (requestCode == 100 && resultCode == Activity.RESULT_OK  && data != null) {
            // The picker returns its selection as a parcelable list under the "ImagePickerImages"
            // extra. Only the first image is used, matching the single-image limit set in
            // showFileChooser.
            ArrayList<Image> images = data.getParcelableArrayListExtra("ImagePickerImages");
            if(images!=null&&images.size()>0)
                file = new File(images.get(0).getPath());
            if(file!=null){
               // The soil photo is sent under the user id stored in preferences, not under the id
               // of the farmer read in updateUI.
               farmerViewModel.updateSoildPhoto(PreferenceManger.getPreferenceManger().getString(PrefKeys.USERID),file);
            }

        }
        // Passed on for every request code so that other results still reach the base class.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Opens the picker for one image, with a camera option, saving under the app name; the result
     * comes back through onActivityResult above.
     */
    private void showFileChooser() {
        ImagePicker.with(this)
                .setMaxSize(1)
                .setSavePath(getString(R.string.app_name))
                .setShowCamera(true)
                .start();
    }
}
