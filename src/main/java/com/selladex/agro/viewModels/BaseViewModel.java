/*
 * Common base for the app's view models, receiving server replies as a ServerResponse. It exposes
 * three LiveData channels for screens to observe: a successful ResponseModel, a progress-dialog
 * flag and a message text. success handles request code 1, the generic ResponseModel reply, and
 * subclasses call super before handling their own codes. createRequesterInstance builds a
 * Requestor that reports back to this view model with the given code and reply class.
 */
package com.selladex.agro.viewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.selladex.agro.model.ResponseModel;
import com.selladex.agro.servers.Requestor;
import com.selladex.agro.servers.ServerResponse;

public class BaseViewModel extends AndroidViewModel implements ServerResponse {
    public MutableLiveData<ResponseModel> responseModel = new MutableLiveData<>();
    public MutableLiveData<Boolean> showDialog = new MutableLiveData<>();
    public MutableLiveData<String> showMessage = new MutableLiveData<>();

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<ResponseModel> getResponseModel() {
        return responseModel;
    }

    public MutableLiveData<Boolean> getShowDialog() {
        return showDialog;
    }

    public MutableLiveData<String> getShowMessage() {
        return showMessage;
    }

    @Override
    public void success(Object o, int requestCode) {
        switch (requestCode) {
            case 1: {
                ResponseModel responseModel = (ResponseModel) o;
                if (responseModel != null) {
                    if (responseModel.getStatus()) {
                        this.responseModel.setValue(responseModel);
                    }
                    // The server message is shown for failed replies as well, while responseModel
                    // is set only when the status is true.
                    showMessage.setValue(responseModel.getMessage());
                }
            }

        }
    }

    @Override
    public void error(Object o, int requestCode) {
        // Whatever the error callback receives is turned into text with toString for showMessage.
        this.showMessage.setValue(o.toString());
    }

    public Requestor createRequesterInstance(int requestCode, Class classOf) {
        Requestor requestor = new Requestor(requestCode, this);
        requestor.setClassOf(classOf);
        return requestor;
    }

}
