/*
 * Logs a user in by mobile number. loginUser shows the dialog and sends the request under code 2.
 * success hides the dialog and publishes the whole LoginModel only when its status is true;
 * otherwise it shows the reply's message.
 */
package com.selladex.agro.viewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.selladex.agro.model.LoginModel;
import com.selladex.agro.servers.Requestor;

public class LoginViewModel extends BaseViewModel {



    /**
     * Receives the full reply, not just the user details, on a successful login.
     */
    private MutableLiveData<LoginModel> loginUserLiveData = new MutableLiveData<>();

    public LoginViewModel(@NonNull Application application) {
        super(application);
    }


    public MutableLiveData<LoginModel> getLoginUserLiveData() {
        return loginUserLiveData;
    }



    public void loginUser(String mobileNo) {
        showDialog.setValue(true);
        Requestor requestor = createRequesterInstance(2,LoginModel.class);
        requestor.requestSendToServer(requestor.getAPiInstance().userLogin(mobileNo));
    }

    /**
     * Unlike error, this does not call the superclass, so replies are handled only by the switch
     * below.
     */
    @Override
    public void success(Object object, int code) {
        showDialog.setValue(false);
        switch (code) {
            case 2:
                LoginModel loginModel = (LoginModel) object;
                if (loginModel.getStatus()) {
                    loginUserLiveData.setValue(loginModel);
                } else {
                    showMessage.setValue(loginModel.getMessage());
                }
                break;
        }
    }

    /**
     * A failed request hides the dialog and shows the error through the superclass.
     */
    @Override
    public void error(Object error, int code) {
        showDialog.setValue(false);
        super.error(error, code);
    }
}
