/*
 * Runs a registration form. Once the observers are attached, a state list is loaded into the first
 * spinner, and picking a state loads its districts into the second. Submit checks name and phone,
 * then both spinner picks, and then calls registerSales with the stored user id. ChannelViewModel
 * is scoped to the activity, so its LiveData holds responses, dialog flag, messages and lists
 * beyond this view. The observers turn these into dialog visibility, messages, spinner adapters
 * and a form reset. initViews must run before initlistners, because the listeners use the bound
 * views and the dialog.
 */
package com.selladex.agro.partner;

import android.app.ProgressDialog;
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
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selladex.agro.R;
import com.selladex.agro.Utils.DialogWindow;
import com.selladex.agro.abstractactivity.MyAbstractFragment;
import com.selladex.agro.abstractactivity.PrefKeys;
import com.selladex.agro.abstractactivity.PreferenceManger;
import com.selladex.agro.model.ResponseModel;
import com.selladex.agro.viewModels.ChannelViewModel;

public class FragmentChannelRegister extends MyAbstractFragment {

    @BindView(R.id.name_edit)
    AppCompatEditText name_edit;

    @BindView(R.id.phone_edit)
    AppCompatEditText phone_edit;

    @BindView(R.id.state_edit)
    AppCompatSpinner state_edit;
    @BindView(R.id.distric_edit)
    AppCompatSpinner distric_edit;

    @BindView(R.id.button_submit)
    AppCompatButton button_submit;
    ProgressDialog dialog;

    ChannelViewModel channelViewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_channel_register, container, false);
        initViews(v);
         // This must be assigned before initlistners, which uses it directly; activity scope means
         // other fragments of the same activity share this instance.
         channelViewModel= ViewModelProviders.of(getActivity()).get(ChannelViewModel.class);

        initlistners();
        return v;
    }

    @Override
    public void initViews(View v) {
        ButterKnife.bind(this,v);
        // The dialog is built once here but is shown and dismissed only by the showDialog
        // observer.
        dialog= DialogWindow.showProgressDialog(getActivity(),"Register","Please wait..");

    }

    @Override
    public void initlistners() {

        state_edit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // The raw spinner position goes to getStateID, so the spinner entries must keep the
            // same order as the ViewModel's state list that getStateNames provides.
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // position 0 is the placeholder entry
                if(i>0)
                    if(channelViewModel!=null)
                        channelViewModel.loadDistrict(channelViewModel.getStateID(i));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // On a successful response the form is cleared, and both spinners go back to position 0,
        // the placeholder. A response held from before this view was made is not replayed.
        ResponseModel held = channelViewModel.getResponseModel().getValue();
        channelViewModel.getResponseModel().observe(getViewLifecycleOwner(),(rm)->{
            // This is a reference comparison. LiveData hands a new observer its current value
            // once, and this skips only that replay; a later response that is a new object passes
            // even if its content is the same.
            if(rm==held)
                return;

            if(rm!=null){
                if(rm.getStatus()){
                    name_edit.setText("");
                    phone_edit.setText("");
                    // Moving the state spinner back to 0 fires onItemSelected with 0, which the
                    // i>0 guard ignores, so no district load starts and the district spinner keeps
                    // its current list.
                    state_edit.setSelection(0);
                    distric_edit.setSelection(0);
                }
            }
        });

        // This drives the dialog made in initViews: true shows it and false dismisses it.
        channelViewModel.getShowDialog().observe(getViewLifecycleOwner(),(b)->{
            if(b){
                dialog.show();
            }else {
                dialog.dismiss();
            }
        });
        channelViewModel.getShowMessage().observe(getViewLifecycleOwner(),(b)->baseActivity.showMessage(b));
        // The adapter is rebuilt from getStateNames each time the state list emits. A null name
        // list or a detached fragment leaves the spinner unchanged.
        channelViewModel.getStateList().observe(getViewLifecycleOwner(), list -> {
            if(getActivity()!=null)
                if(channelViewModel.getStateNames()!=null){
                     ArrayAdapter arrayAdapter=new ArrayAdapter(getActivity(),android.R.layout.simple_spinner_item,channelViewModel.getStateNames());
                     state_edit.setAdapter(arrayAdapter);
                }

        });
        // Each emission replaces the whole district adapter, and setting an adapter moves the
        // spinner back to its first entry, so any earlier district pick is lost.
        channelViewModel.getDistrictList().observe(getViewLifecycleOwner(), list -> {
            if(getActivity()!=null)
                if(channelViewModel.getDistrictNames()!=null){
                    ArrayAdapter arrayAdapter=new ArrayAdapter(getActivity(),android.R.layout.simple_spinner_item,channelViewModel.getDistrictNames());
                    distric_edit.setAdapter(arrayAdapter);
                }

        });

        button_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Name and phone are checked first, then state, then district, and position 0 of
                // either spinner is rejected with a toast. For example, state at 3 and district at
                // 0 gives "Select District" and sends no request.
                if(DialogWindow.isValidate(name_edit,phone_edit)){
                    if(state_edit.getSelectedItemPosition()==0){
                        DialogWindow.showToast(getActivity(),"Select state");
                    }else if (distric_edit.getSelectedItemPosition() ==0){
                        DialogWindow.showToast(getActivity(),"Select District");
                    }else {
                        // Positions are turned into ids by the ViewModel, and the USERID
                        // preference is sent as the last argument.
                        channelViewModel.registerSales(name_edit.getText().toString(),phone_edit.getText().toString(),
                                channelViewModel.getStateID(state_edit.getSelectedItemPosition()),channelViewModel.getDistrictID(distric_edit.getSelectedItemPosition()),
                                PreferenceManger.getPreferenceManger().getString(PrefKeys.USERID));
                    }
                }
            }
        });
        // This runs on every view creation, so returning to the screen fetches the state list
        // again.
        channelViewModel.loadState();
    }
}
