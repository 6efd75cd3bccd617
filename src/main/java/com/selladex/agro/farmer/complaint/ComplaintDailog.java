/*
 * Dialog where the user types a complaint and submits it through a FarmerViewModel owned by this
 * dialog. onCreateView binds the views and then observes two things on the view model. The
 * response shows the server message as a toast and closes the dialog only when the status is true.
 * The show flag toggles the progress bar. Submitting valid text sends the stored user id with the
 * text and clears the field at once, before any reply.
 */
package com.selladex.agro.farmer.complaint;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selladex.agro.R;
import com.selladex.agro.Utils.DialogWindow;
import com.selladex.agro.abstractactivity.PrefKeys;
import com.selladex.agro.abstractactivity.PreferenceManger;
import com.selladex.agro.viewModels.FarmerViewModel;

public class ComplaintDailog extends DialogFragment {
    @BindView(R.id.edit_complaint)
    AppCompatEditText edit_complaint;
    @BindView(R.id.button_submit)
    AppCompatButton button_submit;
    @BindView(R.id.progressWheel)
    ContentLoadingProgressBar progressWheel;
    FarmerViewModel farmerViewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.create_compaint_dailog, container, false);
        ButterKnife.bind(this, view);
        // Scoped to this dialog, not to the activity, so this instance is separate from the one
        // ComplaintListFragment gets for itself.
        farmerViewModel = ViewModelProviders.of(this).get(FarmerViewModel.class);
        farmerViewModel.getResponseModel().observe(this , responseModel -> {
            DialogWindow.showToast(getActivity(),responseModel.getMessage());
            if(responseModel.getStatus()){
                dismiss();
            }
        });
        farmerViewModel.getShowDialog().observe(this , show -> {
            if(show){
                progressWheel.setVisibility(View.VISIBLE);
            }else {
                progressWheel.setVisibility(View.GONE);
            }
        });

        button_submit.setOnClickListener(v->{
            if (DialogWindow.isValidate(edit_complaint)){
                farmerViewModel.createCompalint(PreferenceManger.getPreferenceManger().getString(PrefKeys.USERID),edit_complaint.getText().toString());
                edit_complaint.setText("");
            }
        });
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Hides the bar whenever the dialog resumes, whatever the show flag last said.
        progressWheel.setVisibility(View.GONE);
    }
}
