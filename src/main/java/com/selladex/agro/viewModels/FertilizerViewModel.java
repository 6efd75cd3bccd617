/*
 * Loads and edits a farmer's fertilizer records. Request methods show the dialog and send one call
 * tagged with a code, and success routes each reply by that code. Writes publish true on
 * refershList so screens can reload, entry lists go to fertilizerListLiveData, and the schedule
 * reply is published whole.
 */
package com.selladex.agro.viewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.selladex.agro.model.Fertilizer;
import com.selladex.agro.model.FertilizerModel;
import com.selladex.agro.model.ResponseModel;
import com.selladex.agro.servers.Requestor;

import java.util.List;

/**
 * View model for fertilizer screens. Code 1 is used for writes, code 2 for a farmer's entries and
 * code 3 for a farmer's schedule.
 */
public class FertilizerViewModel extends BaseViewModel {


    private MutableLiveData<List<Fertilizer>> fertilizerListLiveData = new MutableLiveData<>();
    /**
     * Set to true on every successful write and never reset here, so each write notifies observers
     * again.
     */
    private MutableLiveData<Boolean> refershList = new MutableLiveData<>();
    /**
     * Holds the whole schedule reply, including its status and message, since code 3 publishes the
     * model without checking its status.
     */
    private MutableLiveData<FertilizerModel> liveFertilerModel = new MutableLiveData<>();

    public FertilizerViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<FertilizerModel> getLiveFertilerModel() {
        return liveFertilerModel;
    }

    public MutableLiveData<Boolean> getRefershList() {
        return refershList;
    }

    @Override
    public MutableLiveData<ResponseModel> getResponseModel() {
        return super.getResponseModel();
    }

    public MutableLiveData<List<Fertilizer>> getFertilizerListLiveData() {
        return fertilizerListLiveData;
    }

    /**
     * Answered under code 2, and the list is published only when the reply's status is true;
     * otherwise its message is shown.
     */
    public void getFertilizer(String farmerId) {
        showDialog.setValue(true);
        Requestor requestor = createRequesterInstance(2, FertilizerModel.class);
        requestor.requestSendToServer(requestor.getAPiInstance().getFertilizerList(farmerId));
    }

    public void getFertilizerFarmer(String farmerId) {
        showDialog.setValue(true);
        Requestor requestor = createRequesterInstance(3, FertilizerModel.class);
        requestor.requestSendToServer(requestor.getAPiInstance().getFertiliserSechedule(farmerId));
    }

    /**
     * The API takes farmerId before supervisorId, the reverse of this method's parameter order.
     */
    public void addFertilizer(String supervisorId, String farmerId, String desc) {
        showDialog.setValue(true);
        Requestor requestor =     createRequesterInstance(1,ResponseModel.class);
        requestor.requestSendToServer(requestor.getAPiInstance().fertilizerAdd(farmerId, supervisorId, desc));

    }

    public void updateFertilizer(String fertilizerId, String desc) {

        showDialog.setValue(true);
        Requestor requestor = createRequesterInstance(1, ResponseModel.class);
        requestor.requestSendToServer(requestor.getAPiInstance().fertilizerupdate(fertilizerId, desc));
    }

    @Override
    public void success(Object object, int code) {
        super.success(object, code);
        showDialog.setValue(false);
        switch (code) {
            case 1:
            // Any code 1 reply counts as success here; the reply's status is not checked.
            refershList.setValue(true);
                break;
            case 2:
                FertilizerModel fertilizerModel = (FertilizerModel) object;
                if (fertilizerModel.getStatus()) {
                    fertilizerListLiveData.setValue(fertilizerModel.getDetails());
                } else {
                    showMessage.setValue(fertilizerModel.getMessage());
                }
                break;
            case 3:
                FertilizerModel liveFertiler = (FertilizerModel) object;
                // Only a null check guards this branch, so a reply with a false status is still
                // published.
                if (liveFertiler != null) {
                    liveFertilerModel.setValue(liveFertiler);
                }
                break;
        }
    }

    @Override
    public void error(Object error, int code) {
        // Every failure hides the dialog, whichever request raised it.
        super.error(error, code);
        showDialog.setValue(false);
    }
}
