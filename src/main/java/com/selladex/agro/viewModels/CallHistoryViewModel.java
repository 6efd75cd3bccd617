/*
 * Fetches farmer call histories for a supervisor or a sales executive and posts comment updates on
 * them. Both history loads use request code 2 with FarmerModel replies, which success turns into
 * the liveFarmers list or, on status false, a message. Both comment updates use code 1 with a
 * ResponseModel, which BaseViewModel handles. Every request shows the progress dialog, and both
 * success and error hide it.
 */
package com.selladex.agro.viewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.selladex.agro.model.Farmer;
import com.selladex.agro.model.FarmerModel;
import com.selladex.agro.model.ResponseModel;
import com.selladex.agro.servers.Requestor;

import java.util.List;

public class CallHistoryViewModel extends BaseViewModel {
        private MutableLiveData<List<Farmer>> liveFarmers = new MutableLiveData<>();
    public CallHistoryViewModel(@NonNull Application application) {
        super(application);
    }
    public MutableLiveData<List<Farmer>> getLiveFarmers() {
        return liveFarmers;
    }

    public void getCallHistroy(String supervisorId){
        showDialog.setValue(true);
        // Supervisor and sales histories share code 2 and the same LiveData, so whichever reply
        // arrives last is the list observers see.
        Requestor requestor = createRequesterInstance(2,FarmerModel.class);
        requestor.requestSendToServer(requestor.getAPiInstance().supervisorcallhistory(supervisorId));
    }
    public void getSaleCallHistroy(String salesId){
        showDialog.setValue(true);
        Requestor requestor = createRequesterInstance(2,FarmerModel.class);

        requestor.requestSendToServer(requestor.getAPiInstance().salescallhistory(salesId));
    }
    public void updateComment(String historyId,String comment){
        showDialog.setValue(true);
        Requestor requestor = createRequesterInstance(1,ResponseModel.class);
        requestor.requestSendToServer(requestor.getAPiInstance().updateComment(historyId,comment));
    }

    public void updateSalesComment(String historyId, String comment){
        showDialog.setValue(true);
        Requestor requestor = createRequesterInstance(1,ResponseModel.class);

        requestor.requestSendToServer(requestor.getAPiInstance().salescallhistoryupdate(historyId,comment));
    }
    @Override
    public void success(Object o, int requestCode) {
        showDialog.setValue(false);
        super.success(o, requestCode);
        if (requestCode == 2) {
            FarmerModel farmerModel = (FarmerModel) o;
            // A successful reply replaces the whole list, while a failed one keeps the previous
            // list and shows the server message.
            if (farmerModel.getStatus()) {
                liveFarmers.setValue(farmerModel.getDetails());
            } else {
                showMessage.setValue(farmerModel.getMessage());
            }

        }
    }

    @Override
    public void error(Object o, int requestCode) {
        showDialog.setValue(false);
        super.error(o, requestCode);

    }
}
