/*
 * Loads a supervisor's visit calendar and records visits. Both methods build a Requestor directly,
 * set ScheduleModel as the reply class and show the dialog. success hides the dialog, lets the
 * superclass see the reply and publishes the code 2 list.
 */
package com.selladex.agro.viewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.selladex.agro.model.ScheduleDetails;
import com.selladex.agro.model.ScheduleModel;
import com.selladex.agro.servers.Requestor;

import java.util.List;

public class ScheduleViewModel extends BaseViewModel {


    private MutableLiveData<List<ScheduleDetails>> liveScheduleList = new MutableLiveData<>();

    public ScheduleViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<List<ScheduleDetails>> getLiveScheduleList() {
        return liveScheduleList;
    }

    public void loadHistory(String supervisorID) {
        showDialog.setValue(true);
        Requestor requestor = new Requestor(2, this);
        requestor.setClassOf(ScheduleModel.class);
        requestor.requestSendToServer(requestor.getAPiInstance().schedulecalender(supervisorID));
    }

    /**
     * Sent under code 1, which success leaves to the superclass, so a visit update does not
     * refresh liveScheduleList; loadHistory must run again for that.
     */
    public void visitUpdate(String schedulecalenderId, String comment) {
        showDialog.setValue(true);
        Requestor requestor = new Requestor(1, this);
        requestor.setClassOf(ScheduleModel.class);
        requestor.requestSendToServer(requestor.getAPiInstance().schedulecalendervisit(schedulecalenderId, comment, 1));
    }

    @Override
    public void success(Object object, int code) {
        showDialog.setValue(false);
        super.success(object, code);
        switch (code) {
            case 2:
                ScheduleModel scheduleModel = (ScheduleModel) object;
                // A null reply is skipped silently, and a false status shows the server's message
                // instead of the list.
                if (scheduleModel != null) {
                    if (scheduleModel.getStatus()) {
                        liveScheduleList.setValue(scheduleModel.getDetails());
                    } else {
                        showMessage.setValue(scheduleModel.getMessage());
                    }
                }
                break;
        }
    }

    @Override
    public void error(Object error, int code) {
        // The dialog is hidden before the superclass reports the failure.
        showDialog.setValue(false);
        super.error(error, code);
    }
}
