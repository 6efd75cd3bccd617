/*
 * Adds registration of a sales executive under a channel partner to the state and district loading
 * of AddressViewModel, so one screen can pick a state and district and then submit. The
 * registration uses request code 1, whose ResponseModel reply BaseViewModel handles. Codes 2 and 3
 * still reach AddressViewModel through super.success.
 */
package com.selladex.agro.viewModels;

import android.app.Application;

import androidx.annotation.NonNull;

import com.selladex.agro.model.ResponseModel;
import com.selladex.agro.servers.Requestor;

public class ChannelViewModel extends AddressViewModel {

    public ChannelViewModel(@NonNull Application application) {
        super(application);
    }

    public void registerSales(String salesName, String salesPhone, String stateId, String districtId, String channelPartnerId) {
        showDialog.setValue(true);
        Requestor requestor = new Requestor(1, this);
        requestor.setClassOf(ResponseModel.class);
        // The API takes the channel partner's id first, ahead of the new executive's details.
        requestor.requestSendToServer(requestor.getAPiInstance().addNewSale(channelPartnerId, salesName, salesPhone, stateId, districtId));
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
