/*
 * Loads and sends messages for supervisor, channel partner, sales and farmer conversations. Every
 * list load clears isMessageLoade, shows the dialog and uses code 2, and every send uses code 1
 * without a dialog. A code 2 reply is stored in msgModel, and then isMessageLoade turns true, so
 * observers should read getMsgModel only after seeing true.
 */
package com.selladex.agro.viewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.selladex.agro.model.ResponseModel;
import com.selladex.agro.model.SupervisorMSGModel;
import com.selladex.agro.servers.Requestor;

public class MessageViewModel extends BaseViewModel {


    /**
     * A plain field rather than LiveData. It is written just before isMessageLoade becomes true,
     * which is the signal to read it. All list loads share it, so the last reply to arrive
     * replaces any earlier one.
     */
    private SupervisorMSGModel msgModel;
    private MutableLiveData<Boolean> isMessageLoade = new MutableLiveData<>();

    public MessageViewModel(@NonNull Application application) {
        super(application);
    }

    public SupervisorMSGModel getMsgModel() {
        return msgModel;
    }

    public MutableLiveData<Boolean> getIsMessageLoade() {
        return isMessageLoade;
    }

    public void loadMessageList(String userId) {
        // Resetting to false first lets observers tell a fresh load from an earlier one.
        isMessageLoade.setValue(false);
        showDialog.setValue(true);
        Requestor requestor = createRequesterInstance(2, SupervisorMSGModel.class);
        requestor.requestSendToServer(requestor.getAPiInstance().supervisormessageList(userId));
    }

    public void loadFarmerMessageList(String supId, String farmerId) {
        isMessageLoade.setValue(false);
        showDialog.setValue(true);
        Requestor requestor = createRequesterInstance(2, SupervisorMSGModel.class);
        requestor.requestSendToServer(requestor.getAPiInstance().farmerMsgList(supId,farmerId));
    }

    /**
     * Sends show no dialog. msg and title reach the API's message and title fields.
     */
    public void sendMSGToAdmin(String supId, String msg, String title) {
        Requestor requestor = createRequesterInstance(1, ResponseModel.class);
        requestor.requestSendToServer(requestor.getAPiInstance().supervisormessageadmin(supId, msg, title));
    }

    public void sendChannelMSGAdmin(String supId, String msg, String title) {
        Requestor requestor = createRequesterInstance(1, ResponseModel.class);
        requestor.requestSendToServer(requestor.getAPiInstance().Channelmessageadmin(supId, msg, title));
    }

    public void loadChannelMsgList(String supId) {
        isMessageLoade.setValue(false);
        showDialog.setValue(true);
        Requestor requestor = createRequesterInstance(2, SupervisorMSGModel.class);
        requestor.requestSendToServer(requestor.getAPiInstance().ChannelmessageList(supId));
    }

    public void sendSaleAdmin(String supId, String msg, String title) {
        Requestor requestor = createRequesterInstance(1, ResponseModel.class);
        requestor.requestSendToServer(requestor.getAPiInstance().Salesmessageadmin(supId, msg, title));
    }

    public void loadSalesAdminList(String supId) {
        isMessageLoade.setValue(false);
        showDialog.setValue(true);
        Requestor requestor = createRequesterInstance(2, SupervisorMSGModel.class);
        requestor.requestSendToServer(requestor.getAPiInstance().SalesmessageList(supId));
    }
    /**
     * Answered under code 1, so the reply is handled only by the superclass and does not touch
     * msgModel.
     */
    public void sendMSGToFarmer(String supId,String farmerId ,String msg, String title) {
        Requestor requestor = createRequesterInstance(1, ResponseModel.class);
        requestor.requestSendToServer(requestor.getAPiInstance().supervisormessagefarmer(supId,farmerId,msg, title));
    }


    @Override
    public void success(Object object, int code) {
        showDialog.setValue(false);
        super.success(object, code);
        if (code == 2) {
            // The cast assumes code 2 replies are parsed as SupervisorMSGModel, which is the class
            // every list load requests.
            msgModel = (SupervisorMSGModel) object;
            isMessageLoade.setValue(true);
        }
    }


    @Override
    public void error(Object error, int code) {
        showDialog.setValue(false);
        super.error(error, code);
        // Any failure, including a failed send, reports false after the superclass has handled the
        // error.
        isMessageLoade.setValue(false);
    }
}
