package com.selladex.agro.viewModels;

import android.app.Application;

import androidx.annotation.NonNull;

import com.selladex.agro.model.ResponseModel;
import com.selladex.agro.servers.Requestor;

/**
 * Adds a sales channel entry, and codes 2 and 3 are taken by the inherited state and district
 * loading.
 */
public class ChannelViewModel extends AddressViewModel {

    public ChannelViewModel(@NonNull Application application) {
        super(application);
    }

    public void registerSales(String stateId, String diD, String channelId, String remarks, String salesId) {
        showDialog.setValue(true);
        // Code 1 routes the reply through BaseViewModel as a ResponseModel.
        Requestor requestor = new Requestor(1, this);
        requestor.setClassOf(ResponseModel.class);
        // The API takes salesId first, ahead of the state and district ids.
        requestor.requestSendToServer(requestor.getAPiInstance().addNewSale(salesId, stateId, diD, channelId, remarks));
    }

    @Override
    public void success(Object o, int requestCode) {
        showDialog.setValue(false);
        super.success(o, requestCode);

    }

    @Override
    public void error(Object o, int requestCode) {
        showDialog.setValue(false);
        super.error(o, requestCode);
    }
}
