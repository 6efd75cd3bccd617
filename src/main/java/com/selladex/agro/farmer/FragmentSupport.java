/*
 * Lets the user send a free-text support message to the server under the user id stored in
 * preferences. The submit button checks the note with DialogWindow.isValidate and shows the host
 * activity's progress dialog. It then sends the id and note through a Requestor tagged with flag 1
 * and parsed as ResponseModel. The Requestor calls back success or error on this fragment, and
 * both dismiss the dialog. On success the server message is shown, and the note is cleared only
 * when the status is true.
 */
package com.selladex.agro.farmer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selladex.agro.R;
import com.selladex.agro.Utils.DialogWindow;
import com.selladex.agro.abstractactivity.MyAbstractFragment;
import com.selladex.agro.abstractactivity.PrefKeys;
import com.selladex.agro.abstractactivity.PreferenceManger;
import com.selladex.agro.model.ResponseModel;
import com.selladex.agro.servers.Requestor;
import com.selladex.agro.servers.ServerResponse;

public class FragmentSupport extends MyAbstractFragment implements ServerResponse {


    @BindView(R.id.edit_note)
    EditText edit_note;
    @BindView(R.id.button_submit)
    AppCompatButton button_submit;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_dialog_comment, container, false);
        initViews(view);
        initlistners();
        return view;
    }

    @Override
    public void initViews(View view) {
        ButterKnife.bind(this, view);
        edit_note.setHint(getResources().getString(R.string.enter_your_message));
    }

    @Override
    public void initlistners() {
        button_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DialogWindow.isValidate(edit_note)) {
                    baseActivity.getDialog().show();
                    // Flag 1 is the value success switches on; any other flag here would skip the
                    // result handling.
                    Requestor requestor = new Requestor(1, FragmentSupport.this);
                    requestor.setClassOf(ResponseModel.class);
                    requestor.requestSendToServer(requestor.getAPiInstance().createSupport(PreferenceManger.getPreferenceManger().getString(PrefKeys.USERID), edit_note.getText().toString()));
                }
            }
        });
    }

    @Override
    public void success(Object object, int flag) {
        baseActivity.getDialog().dismiss();
        switch (flag) {
            case 1: {
                ResponseModel responseModel = (ResponseModel) object;
                if (responseModel != null) {
                    if (responseModel.getStatus()) {
                        edit_note.setText("");
                    }
                    baseActivity.showMessage(responseModel.getMessage());
                }
            }
            break;
        }

    }

    @Override
    public void error(Object object, int flag) {
        // An error only dismisses the dialog: no message is shown and the note stays for another
        // try.
        baseActivity.getDialog().dismiss();
    }
}
