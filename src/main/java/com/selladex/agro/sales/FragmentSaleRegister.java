/*
 * Collects a farmer registration form and sends it, with one attached image, to a farmer view
 * model shared with the host activity. Loading starts with the state list, and choosing a state
 * loads its districts; both lists fill spinners whose position 0 means no choice. Tapping attach
 * checks the storage permission and opens an image picker, whose result sets the file. Tapping
 * register validates the form, builds a Farmer from the fields and hands it, with the file, to the
 * view model. The view model's response then shows a message and, on success, clears the form.
 */
package com.selladex.agro.sales;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.nguyenhoanglam.imagepicker.model.Image;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePicker;
import com.selladex.agro.R;
import com.selladex.agro.Utils.DialogWindow;
import com.selladex.agro.abstractactivity.MyAbstractFragment;
import com.selladex.agro.abstractactivity.PrefKeys;
import com.selladex.agro.abstractactivity.PreferenceManger;
import com.selladex.agro.model.District;
import com.selladex.agro.model.Farmer;
import com.selladex.agro.model.ResponseModel;
import com.selladex.agro.model.State;
import com.selladex.agro.viewModels.FarmerViewModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FragmentSaleRegister extends MyAbstractFragment {


    Button register;
    FarmerViewModel farmerViewModel;
    AppCompatCheckBox ch_scanda, ch_ssl;
    EditText name_edit, phone_edit, village_edit,total_edit,deposit_edit,bill_edit,survey_edit;
    AppCompatSpinner state_edit, city_edit;
    Bitmap bitmap;
    /**
     * The image picked in onActivityResult. Register needs it non-null and present on disk, and a
     * successful response sets it back to null.
     */
    File file;
    public TextView tv_aatach;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sale_register, container, false);
        initViews(view);
        // Activity-scoped, so it outlives this view. initlistners depends on it being set here
        // first.
        farmerViewModel = ViewModelProviders.of(getActivity()).get(FarmerViewModel.class);
        initlistners();
        return view;


    }

    @Override
    public void initViews(View view) {
        register = view.findViewById(R.id.register);
        tv_aatach = view.findViewById(R.id.tv_aatach);
        ch_scanda = view.findViewById(R.id.ch_scanda);
        ch_ssl = view.findViewById(R.id.ch_ssl);
        name_edit = view.findViewById(R.id.name_edit);
        phone_edit = view.findViewById(R.id.phone_edit);
        state_edit = view.findViewById(R.id.state_edit);
        city_edit = view.findViewById(R.id.city_edit);
        village_edit = view.findViewById(R.id.village_edit);
        survey_edit = view.findViewById(R.id.survey_edit);
        bill_edit = view.findViewById(R.id.bill_edit);
        total_edit = view.findViewById(R.id.total_edit);
        deposit_edit = view.findViewById(R.id.deposit_edit);

    }

    @Override
    public void initlistners() {
        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure: the three text fields, then
                // state, then district, then the file. The state, district and file checks each
                // show one message.
                if (DialogWindow.isValidate(name_edit, phone_edit, survey_edit)) {
                    // Position 0 of each spinner counts as no choice; real entries start at 1.
                    if (state_edit.getSelectedItemPosition() == 0) {
                        baseActivity.showMessage("Select state");
                    } else if (city_edit.getSelectedItemPosition() == 0) {
                        baseActivity.showMessage("select District");
                    } else {
                        if (farmerViewModel != null) {
                            if (file!=null) {
                                if(file.exists()) {
                                    Farmer farmer = new Farmer();
                                    farmer.setSalesExecutive(PreferenceManger.getPreferenceManger().getString(PrefKeys.USERID));
                                    farmer.setFarmerName(name_edit.getText().toString());
                                    farmer.setFarmerMobile(phone_edit.getText().toString());
                                    // The view model turns the spinner position into a state id.
                                    // Its name list, used for the spinner adapter below, must
                                    // therefore be in the order its id lookup indexes.
                                    farmer.setFarmerState(farmerViewModel.getStateID(state_edit.getSelectedItemPosition()));
                                    farmer.setFarmerDistrict(farmerViewModel.getDistrictID(city_edit.getSelectedItemPosition()));
                                    farmer.setFarmerVillage(village_edit.getText().toString());
                                    farmer.setSurveyNumber(survey_edit.getText().toString());
                                    farmer.setBillno(bill_edit.getText().toString());
                                    farmer.setTotal_amount(total_edit.getText().toString());
                                    farmer.setDeposit_amount(deposit_edit.getText().toString());
                                    // Both boxes checked gives "both", one checked gives that
                                    // box's label text, and none gives an empty string. For
                                    // example, ch_ssl checked and ch_scanda not yields ch_ssl's
                                    // label.
                                    farmer.setFramert_category(ch_ssl.isChecked() && ch_scanda.isChecked() ? "both" : ch_ssl.isChecked() ? ch_ssl.getText().toString() : ch_scanda.isChecked() ? ch_scanda.getText().toString() : "");
                                    // The view model answers through getResponseModel, observed
                                    // below; nothing here waits for the answer.
                                    farmerViewModel.createFarmer(farmer,file);
                                }
                                else
                                {
                                    baseActivity.showMessage("File not exist");
                                }

                            } else {
                                baseActivity.showMessage("Select attachment");
                            }
                        }
                    }

                }

            }
        });


        tv_aatach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Runtime permissions start at API 23 (M). Below that the tap does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkPermission()) {
                        showFileChooser();
                    } else {
                        requestPermission();
                    }
                }
            }
        });

        // A response held from before this view was made is not this form's: it is not replayed.
        ResponseModel held = farmerViewModel.getResponseModel().getValue();
        farmerViewModel.getResponseModel().observe(getViewLifecycleOwner(), new Observer<ResponseModel>() {
            @Override
            public void onChanged(ResponseModel responseModel) {
                // Compared by reference, so only the exact object held at registration is skipped.
                // A later response is shown even if its content is equal.
                if (responseModel == held) {
                    return;
                }
                baseActivity.showMessage(responseModel.getMessage());
                // The message shows for every response. Fields, checkboxes and the picked file
                // reset only when the status is true.
                if (responseModel.getStatus()) {
                    name_edit.setText("");
                    phone_edit.setText("");
                    // The district spinner keeps the names loaded for the last chosen state.
                    state_edit.setSelection(0);
                    city_edit.setSelection(0);
                    village_edit.setText("");
                    survey_edit.setText("");
                    bill_edit.setText("");
                    total_edit.setText("");
                    deposit_edit.setText("");
                    ch_scanda.setChecked(false);
                    ch_ssl.setChecked(false);
                    // The next registration therefore needs a new attachment.
                    file = null;
                }
            }
        });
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
        state_edit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Index 0 is the no-choice entry and is ignored, including when a successful
                // response resets the spinner to it.
                if (i > 0) {
                    if (farmerViewModel != null)
                        farmerViewModel.loadDistrict(farmerViewModel.getStateID(i));

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        farmerViewModel.getStateList().observe(getViewLifecycleOwner(), new Observer<List<State>>() {
            @Override
            public void onChanged(@Nullable List<State> states) {
                // Names come from the view model, not from the delivered list. If they are null or
                // the fragment is detached, the spinner keeps its old adapter. A new adapter puts
                // the spinner back on its first entry.
                if (getActivity() != null && farmerViewModel.getStateNames() != null) {
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                            android.R.layout.simple_spinner_dropdown_item, farmerViewModel.getStateNames());
                    state_edit.setAdapter(adapter);
                }
            }
        });

        farmerViewModel.getDistrictList().observe(getViewLifecycleOwner(), new Observer<List<District>>() {
            @Override
            public void onChanged(@Nullable List<District> districts) {
                // Each new district list replaces the city spinner's entries, so a district picked
                // earlier is lost when the state changes.
                if (getActivity() != null && farmerViewModel.getDistrictNames() != null) {
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                            android.R.layout.simple_spinner_dropdown_item, farmerViewModel.getDistrictNames());
                    city_edit.setAdapter(adapter);
                }
            }
        });


        // Starts the chain: the state list fills state_edit, and a state pick loads its districts.
        farmerViewModel.loadState();
    }


    /**
     * Ties requestPermission to onRequestPermissionsResult, which ignores any other request code.
     */
    private static final int PERMISSION_REQUEST_CODE = 50;
    private static final int PICK_IMAGE_REQUEST = 40;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 100 is the image picker's request code
        if (requestCode == 100) {
            // A cancelled pick or missing data leaves file unchanged, so an earlier pick is kept.
            if (resultCode == Activity.RESULT_OK && data != null) {
                ArrayList<Image> images = data.getParcelableArrayListExtra("ImagePickerImages");
                if (images != null) {
                    // Only the first image is used, and showFileChooser limits the picker to one
                    // anyway.
                    if (images.size() > 0)
                        file = new File(images.get(0).getPath());
                }

            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public byte[] getFileDataFromDrawable(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 80, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }

    private void showFileChooser() {
        // Allows one image, offers the camera as a source and uses the app name as the save path.
        // The result returns through onActivityResult.
        ImagePicker.with(this)
                .setMaxSize(1)
                .setSavePath(getString(R.string.app_name))
                .setShowCamera(true)
                .start();
    }


    private void requestPermission() {

        // When the system says a rationale should be shown, only the toast appears and no request
        // is made from here.
        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

            Toast.makeText(getActivity(), " Please allow this permission in App Settings.", Toast.LENGTH_LONG).show();

        } else {

            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);

        }
    }

    /**
     * Checks write access to external storage, which gates showFileChooser.
     */
    private boolean checkPermission() {
        return ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // An empty grantResults array counts as denied. Either way only a toast appears, and
            // the chooser opens on the next tap of the attach view.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getActivity(), "Permission Granted Successfully! ", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getActivity(), "Permission Denied \ud83d\ude41 ", Toast.LENGTH_LONG).show();
            }
        }
    }


    private boolean isValidete(EditText... editTexts) {
        boolean cancel = true;
        for (EditText editText : editTexts) {
            if (TextUtils.isEmpty(editText.getText().toString())) {
                editText.setError("Enter " + editText.getHint().toString());
                cancel = false;
            }
        }
        return cancel;
    }
}
