/*
 * Drives the farmer screens. Each public request method shows the progress dialog where needed,
 * builds a Requestor tagged with an integer code and the class the reply is parsed into, and sends
 * one API call. Replies come back through success(object, code), which hides the dialog and routes
 * by code: 4 and 132 publish farmer lists, 5 one farmer, 134 complaints and 6 the expiry flag,
 * while code 1 writes are left to the superclass. Failures go to error, which also hides the
 * dialog. The LiveData fields are the only state here, and screens observe them through the
 * getters.
 */
package com.selladex.agro.viewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.selladex.agro.farmer.complaint.Complaint;
import com.selladex.agro.farmer.complaint.ComplaintModel;
import com.selladex.agro.model.Farmer;
import com.selladex.agro.model.FarmerModel;
import com.selladex.agro.model.ResponseModel;
import com.selladex.agro.servers.Constant;
import com.selladex.agro.servers.Requestor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Extends AddressViewModel, so showDialog, showMessage and createRequesterInstance are inherited,
 * and the superclass sees every reply before the switch in success does.
 */
public class FarmerViewModel extends AddressViewModel {


    /**
     * Holds the single farmer taken from a code 5 reply.
     */
    private MutableLiveData<Farmer> farmerLiveData = new MutableLiveData<>();
    /**
     * Shared by getFarmerList and getSalesFarmer, which both use code 4, so whichever reply
     * arrives last is what observers see.
     */
    private MutableLiveData<List<Farmer>> farmersLivedata = new MutableLiveData<>();
    /**
     * Both request codes are final with constant initializers, so they are constant expressions
     * that the switch in success can use as case labels. Their values must stay distinct from the
     * literal codes 1, 4, 5 and 6.
     */
    private final int REQUEST_SEARCH_CODE = 132;
    private final int REQUEST_COMPLAINT_CODE = 134;
    /**
     * Set by the code 6 reply: true only when the reply text is exactly "1".
     */
    private MutableLiveData<Boolean> liveAppExpired = new MutableLiveData<>();
    private MutableLiveData<List<Farmer>> searchFarmerLIve = new MutableLiveData<>();
    private MutableLiveData<List<Complaint>> liveComplaintData = new MutableLiveData<>();


    public FarmerViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<List<Complaint>> getLiveComplaintData() {
        return liveComplaintData;
    }

    /**
     * Uses code 1, which success does not handle, so the result is surfaced only by the
     * superclass.
     */
    public void createCompalint(String userId, String complaint) {
        showDialog.setValue(true);
        Requestor requestor = createRequesterInstance(1, ResponseModel.class);
        requestor.requestSendToServer(requestor.getAPiInstance().createComplaint(userId, complaint));
    }


    public void getAllComplaint(String farmerId) {
        showDialog.setValue(true);
        Requestor requestor = createRequesterInstance(REQUEST_COMPLAINT_CODE, ComplaintModel.class);
        requestor.requestSendToServer(requestor.getAPiInstance().getCompalintById(farmerId));
    }

    public MutableLiveData<List<Farmer>> getSearchFarmerLIve() {
        return searchFarmerLIve;
    }

    public MutableLiveData<Farmer> getFarmerLiveData() {
        return farmerLiveData;
    }

    public MutableLiveData<List<Farmer>> getFarmersLivedata() {
        return farmersLivedata;
    }

    public MutableLiveData<Boolean> getLiveAppExpired() {
        return liveAppExpired;
    }

    /**
     * No dialog is shown here, yet success still sets showDialog to false when the reply comes.
     */
    public void searchFarmerByName(String farmerName, String supervisorId) {
        Requestor requestor = createRequesterInstance(REQUEST_SEARCH_CODE, FarmerModel.class);
        requestor.requestSendToServer(requestor.getAPiInstance().searchFarmer(supervisorId, farmerName));
    }

    /**
     * The API takes supervisorId first, the reverse of this method's parameter order.
     */
    public void addCallHistory(String farmerId, String supervisorId) {
        Requestor requestor = createRequesterInstance(1, ResponseModel.class);
        requestor.requestSendToServer(requestor.getAPiInstance().addCallHistory(supervisorId, farmerId));
    }

    public void addSaleCallHistory(String salesId, String farmerId) {
        Requestor requestor = createRequesterInstance(1, ResponseModel.class);
        requestor.requestSendToServer(requestor.getAPiInstance().salescallhistoryAdd(salesId, farmerId));
    }

    /**
     * The dialog is shown only on the first load, while no list is held. Later refreshes replace
     * the list without it.
     */
    public void getFarmerList() {
        if (farmersLivedata == null || farmersLivedata.getValue() == null) {
            showDialog.setValue(true);
        }
        Requestor requestor = createRequesterInstance(4, FarmerModel.class);
        requestor.requestSendToServer(requestor.getAPiInstance().getFarmerList());
    }

    /**
     * Replaces a held list with an empty one, which observers are told of, until the reply is
     * published under code 4. The list that adapters hold is left as it is.
     */
    public void getSalesFarmer(String salsesId) {
        if (farmersLivedata != null && farmersLivedata.getValue() != null) {
            farmersLivedata.setValue(new ArrayList<>());
        }

        showDialog.setValue(true);
        Requestor requestor = createRequesterInstance(4, FarmerModel.class);
        requestor.requestSendToServer(requestor.getAPiInstance().getSalesFarmers(salsesId));
    }

    /**
     * Answered under code 5, where only the first element of the reply's details is published.
     */
    public void getFarmerDetails(String farmerId) {
        showDialog.setValue(true);
        Requestor requestor = createRequesterInstance(5, FarmerModel.class);
        requestor.requestSendToServer(requestor.getAPiInstance().getFarmerDetails(farmerId));
    }

    /**
     * The id travels as a text part and the image as a multipart file part named user_pic.
     */
    public void updateProfile(String farmerId, File file) {
        showDialog.setValue(true);

        Requestor requestor = createRequesterInstance(1, ResponseModel.class);
        requestor.requestSendToServer(requestor.getAPiInstance().updateProfile(Requestor.getRequestBody(farmerId), Requestor.prepareFilePart("user_pic", file)));
    }
    /**
     * Sends the soil image under the same user_pic part name as updateProfile; only the endpoint
     * differs.
     */
    public void updateSoildPhoto(String farmerId, File file) {
        showDialog.setValue(true);

        Requestor requestor = createRequesterInstance(1, ResponseModel.class);
        requestor.requestSendToServer(requestor.getAPiInstance().updateSoilPhoto(Requestor.getRequestBody(farmerId), Requestor.prepareFilePart("user_pic", file)));
    }

    /**
     * Builds one multipart request. Each farmer field is wrapped as a text part in the order the
     * API method declares, and the image goes as the user_pic file part. Reordering these
     * arguments would send values under the wrong fields.
     */
    public void createFarmer(Farmer farmer, File imasgeFile) {
        showDialog.setValue(true);
        Requestor requestor = createRequesterInstance(1, ResponseModel.class);

        requestor.requestSendToServer(requestor.getAPiInstance().createFarmer(
                Requestor.getRequestBody(farmer.getFarmerName()),
                Requestor.getRequestBody(farmer.getFarmerMobile()),
                Requestor.getRequestBody(farmer.getFarmerState()),
                Requestor.getRequestBody(farmer.getFarmerDistrict()),
                Requestor.getRequestBody(farmer.getFarmerVillage()),
                Requestor.getRequestBody(farmer.getSurveyNumber()),
                Requestor.getRequestBody(farmer.getSalesExecutive()),
                Requestor.getRequestBody(farmer.getBillno()),
                Requestor.getRequestBody(farmer.getTotal_amount()),
                Requestor.getRequestBody(farmer.getDeposit_amount()),
                Requestor.getRequestBody(farmer.getFramert_category()),

                Requestor.prepareFilePart("user_pic", imasgeFile)
        ));
    }

    /**
     * Unlike createFarmer, the fields go as plain strings rather than request bodies.
     */
    public void updateFarmerDetails(Farmer farmer) {
        showDialog.setValue(true);
        Requestor requestor = createRequesterInstance(1, ResponseModel.class);
        requestor.requestSendToServer(requestor.getAPiInstance().updateDetails(farmer.getFarmerId(),
                farmer.getFarmerName(),
                farmer.getFarmerEmail(),
                farmer.getFarmerState(),
                farmer.getFarmerDistrict(),
                farmer.getFarmerTehsil(),
                farmer.getFarmerVillage()));
    }

    public void updatBankDetials(Farmer farmer) {
        showDialog.setValue(true);
        Requestor requestor = createRequesterInstance(1, ResponseModel.class);

        requestor.requestSendToServer(requestor.getAPiInstance().updateBankDetails(farmer.getFarmerId(),
                farmer.getBankName(),
                farmer.getBankBranchName(),
                farmer.getAccountNumber(),
                farmer.getIFSCCode()));
    }

    public void updatLandDetials(Farmer farmer) {
        showDialog.setValue(true);
        Requestor requestor = createRequesterInstance(1, ResponseModel.class);
        requestor.requestSendToServer(requestor.getAPiInstance().updateLandDetails(farmer.getFarmerId(),
                farmer.getLandArea(),
                farmer.getSurveyNumber(),
                farmer.getLandState(),
                farmer.getLandDistrict(),
                farmer.getLandTehsil(),
                farmer.getLandVillage(),
                farmer.getLatitude(),
                farmer.getLongitude()));
    }

    public void updateFarmerLocation(Farmer farmer) {
        showDialog.setValue(true);
        Requestor requestor = createRequesterInstance(1, ResponseModel.class);
        requestor.requestSendToServer(requestor.getAPiInstance().updateLocation(farmer.getFarmerId(),
                farmer.getLatitude(),
                farmer.getLongitude()));

    }


    /**
     * Picks the endpoint by matching registration_type against the Constant role values. Any other
     * value sends nothing, and no dialog is shown.
     */
    public void updateFCM(String key, String userId, int registration_type) {
        Requestor requestor = new Requestor(1, this);
        requestor.setClassOf(ResponseModel.class);
        if (registration_type == Constant.CHANNELPARTNER) {
            requestor.requestSendToServer(requestor.getAPiInstance().channelpartnerfcmUpdate(userId, key));
        } else if (registration_type == Constant.SALES) {
            requestor.requestSendToServer(requestor.getAPiInstance().SalesfcmUpdate(userId, key));
        } else if (registration_type == Constant.FARMER) {
            requestor.requestSendToServer(requestor.getAPiInstance().FarmerfcmUpdate(userId, key));
        }
    }

    /**
     * The request is sent under code 6 without a reply class; success compares the reply's
     * toString with "1".
     */
    public void checkIsExpire() {
        Requestor requestor = new Requestor(6, this);
        requestor.requestSendToServer(requestor.getAPiInstance().isExpire("http://www.herbal-clinic.example/app/urs/AndroidController.php?type=2"));
    }

    @Override
    public void success(Object object, int code) {
        // The superclass sees every reply first, before the dialog is hidden and the code is
        // routed.
        super.success(object, code);
        showDialog.setValue(false);
        switch (code) {
            case REQUEST_COMPLAINT_CODE:
                ComplaintModel complaintModel = (ComplaintModel) object;
                if (complaintModel.getStatus()) {
                    liveComplaintData.setValue(complaintModel.getDetails());
                } else {
                    showMessage.setValue(complaintModel.getMessage());
                }
                break;
            case 4:
                FarmerModel farmerModel = (FarmerModel) object;
                if (farmerModel.getStatus()) {
                    farmersLivedata.setValue(farmerModel.getDetails());
                } else {
                    showMessage.setValue(farmerModel.getMessage());
                }
                break;
            case 5:
                FarmerModel farmerDetails = (FarmerModel) object;
                if (farmerDetails.getStatus()) {
                    // get(0) throws IndexOutOfBoundsException when a successful reply carries an
                    // empty details list.
                    farmerLiveData.setValue(farmerDetails.getDetails().get(0));
                } else {
                    showMessage.setValue(farmerDetails.getMessage());
                }
                break;
            case 6:
                // For example, a reply of "1" sets true, while "0" or any other text sets false.
                if (object.toString().equals("1")) {
                    liveAppExpired.setValue(true);
                } else {
                    liveAppExpired.setValue(false);
                }

                break;
            case REQUEST_SEARCH_CODE:
                FarmerModel searchFarmer = (FarmerModel) object;
                if (searchFarmer.getStatus()) {
                    searchFarmerLIve.setValue(searchFarmer.getDetails());
                } else {
                    showMessage.setValue(searchFarmer.getMessage());
                }
                break;
        }
        // Runs after every reply, so a message set in a branch above is followed by null.
        // Observers see the text once and then a cleared value.
        showMessage.setValue(null);
    }

    @Override
    public void error(Object error, int code) {
        // Hides the dialog after the superclass has handled the failure.
        super.error(error, code);
        showDialog.setValue(false);
    }
}
