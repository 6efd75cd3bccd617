/*
 * Shows a farmer's bank name, branch, account number and IFSC code in editable fields and sends
 * edits to FarmerViewModel. onCreateView inflates the layout and binds the fields. The host must
 * then call updateUI with the view model, which fills the fields, subscribes to its messages and
 * sets up the submit button. Until updateUI runs, nothing is wired.
 */
package com.selladex.agro.farmer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selladex.agro.R;
import com.selladex.agro.abstractactivity.MyAbstractFragment;
import com.selladex.agro.abstractactivity.PrefKeys;
import com.selladex.agro.abstractactivity.PreferenceManger;
import com.selladex.agro.model.Farmer;
import com.selladex.agro.viewModels.FarmerViewModel;

public class FragmentBankEdit extends MyAbstractFragment{

    @BindView(R.id.bank_name_edit)
    AppCompatEditText bank_name_edit;

    @BindView(R.id.b_account_edit)
    AppCompatEditText b_account_edit;

    @BindView(R.id.b_name_edit)
    AppCompatEditText b_name_edit;

    @BindView(R.id.b_ifsc_edit)
    AppCompatEditText b_ifsc_edit;

    @BindView(R.id.button_submit)
    AppCompatButton button_submit;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_edit_farmer_bank, container,false);
        initViews(view);
        initlistners();

        return view;
    }

    @Override
    public void initViews(View vw) {
        ButterKnife.bind(this,vw);
    }

    @Override
    public void initlistners() {

    }

    /**
     * Must run after onCreateView, because it uses the bound fields and the view lifecycle owner.
     * The farmer LiveData must already hold a value, or a NullPointerException follows. Null
     * fields are skipped, so any text already in those inputs stays.
     */
    public void updateUI(FarmerViewModel farmerViewModel){

        Farmer farmer = farmerViewModel.getFarmerLiveData().getValue();

        if(farmer.getBankName()!=null){
            bank_name_edit.setText(farmer.getBankName());
        }
        if(farmer.getBankBranchName()!=null){
            b_name_edit.setText(farmer.getBankBranchName());
        }
        if(farmer.getAccountNumber()!=null){
            b_account_edit.setText(farmer.getAccountNumber());
        }
        if(farmer.getIFSCCode()!=null){
            b_ifsc_edit.setText(farmer.getIFSCCode());
        }

        // Observed for this view's life, once however often updateUI is called.
        farmerViewModel.getShowMessage().removeObservers(getViewLifecycleOwner());
        farmerViewModel.getShowMessage().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                baseActivity.showMessage(s);
            }
        });

        // Calling updateUI again replaces this listener, so submits go only to the latest view
        // model.
        button_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The new Farmer carries only the user ID from preferences and the four bank
                // fields, read from the inputs when the button is tapped. Its other fields are
                // left unset.
                Farmer farmer = new Farmer();
                farmer.setFarmerId(PreferenceManger.getPreferenceManger().getString(PrefKeys.USERID));
                farmer.setBankName(bank_name_edit.getText().toString());
                farmer.setBankBranchName(b_name_edit.getText().toString());
                farmer.setAccountNumber(b_account_edit.getText().toString());
                farmer.setIFSCCode(b_ifsc_edit.getText().toString());

                // Empty inputs are sent as empty strings, not as null.
                farmerViewModel.updatBankDetials(farmer);
            }
        });
    }
}
