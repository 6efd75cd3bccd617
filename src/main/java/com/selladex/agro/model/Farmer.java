/*
 * Gson fills each field from the JSON key named in its SerializedName, so renaming a Java field
 * has no effect on parsing while changing a key string does. Every value is a String: amounts,
 * coordinates and areas arrive as text and must be parsed before use, and any absent key leaves
 * null. Being Serializable, an instance can travel inside a Bundle or Intent extra. The photos,
 * comment and history id have getters only, so only parsing sets them.
 */
package com.selladex.agro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A farmer record as the backend sends it, keyed as the Apis fields are. Call-history replies add
 * the history row id and its comment; sales farmers carry the executive, bill and category.
 */
public class Farmer implements Serializable {

    /**
     * The id FarmerAdapter passes on to the call history, the fertilizer screen and the message
     * list.
     */
    @SerializedName("Farmer_id")
    @Expose
    private String farmerId;
    @SerializedName("Farmer_name")
    @Expose
    private String farmerName;
    /**
     * FarmerAdapter shows this value and dials it as a tel: URI, so it is used exactly as
     * received.
     */
    @SerializedName("Farmer_mobile")
    @Expose
    private String farmerMobile;
    @SerializedName("Farmer_email")
    @Expose
    private String farmerEmail;
    /**
     * The farmer's own address. The Land_ fields further down hold a separate location for the
     * land.
     */
    @SerializedName("Farmer_State")
    @Expose
    private String farmerState;
    @SerializedName("Farmer_District")
    @Expose
    private String farmerDistrict;
    @SerializedName("Farmer_Tehsil")
    @Expose
    private String farmerTehsil;
    @SerializedName("Farmer_Village")
    @Expose
    private String farmerVillage;
    @SerializedName("Land_Area")
    @Expose
    private String landArea;
    @SerializedName("Survey_Number")
    @Expose
    private String surveyNumber;
    /**
     * The land's location, kept apart from the farmer's address fields above.
     */
    @SerializedName("Land_State")
    @Expose
    private String landState;
    @SerializedName("Land_District")
    @Expose
    private String landDistrict;
    @SerializedName("Land_Tehsil")
    @Expose
    private String landTehsil;
    @SerializedName("Land_Village")
    @Expose
    private String landVillage;
    /**
     * Latitude and longitude are text, so building a map point from them needs parsing, and either
     * may be null.
     */
    @SerializedName("Latitude")
    @Expose
    private String latitude;
    @SerializedName("Longitude")
    @Expose
    private String longitude;
    @SerializedName("Bank_Name")
    @Expose
    private String bankName;
    @SerializedName("Bank_Branch_Name")
    @Expose
    private String bankBranchName;
    @SerializedName("Account_Number")
    @Expose
    private String accountNumber;
    /**
     * The field starts with a lowercase i while its accessors use IFSC. Only the key string
     * matters to Gson.
     */
    @SerializedName("IFSC_Code")
    @Expose
    private String iFSCCode;
    /**
     * This holds whatever the backend sends under Sales_ExecutiveID.
     */
    @SerializedName("Sales_ExecutiveID")
    @Expose
    private String salesExecutive;
    @SerializedName("Bill_number")
    @Expose
    private String billno;
    /**
     * Both amounts are strings, so sums or differences need parsing first, and either may be null.
     */
    @SerializedName("total_amount")
    @Expose
    private String total_amount;
    @SerializedName("deposit_amount")
    @Expose
    private String deposit_amount;
    /**
     * The key must match the backend's spelling exactly, or the category stays null.
     */
    @SerializedName("Framert_category")
    @Expose
    private String framert_category;
    /**
     * The four photos and the soil photo have no setters, so only parsed data fills them.
     */
    @SerializedName("photo1")
    @Expose
    private String photo1;
    @SerializedName("photo2")
    @Expose
    private String photo2;
    @SerializedName("photo3")
    @Expose
    private String photo3;
    @SerializedName("photo4")
    @Expose
    private String photo4;
    @SerializedName("soil_photo")
    @Expose
    private String soil_photo;
    /**
     * Filled from call-history replies and null for other farmer replies.
     */
    @SerializedName("comment")
    @Expose
    private String comment;
    /**
     * Gson accepts either key. If both appear, the one parsed last wins, and on output the value
     * is written under supervisors_history_id.
     */
    @SerializedName(value = "supervisors_history_id", alternate = "sales_history_id")
    @Expose
    private String historyId;

    public String getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(String farmerId) {
        this.farmerId = farmerId;
    }

    public String getFarmerName() {
        return farmerName;
    }

    public void setFarmerName(String farmerName) {
        this.farmerName = farmerName;
    }

    public String getFarmerMobile() {
        return farmerMobile;
    }

    public void setFarmerMobile(String farmerMobile) {
        this.farmerMobile = farmerMobile;
    }

    public String getFarmerEmail() {
        return farmerEmail;
    }

    public void setFarmerEmail(String farmerEmail) {
        this.farmerEmail = farmerEmail;
    }

    public String getFarmerState() {
        return farmerState;
    }

    public void setFarmerState(String farmerState) {
        this.farmerState = farmerState;
    }

    public String getFarmerDistrict() {
        return farmerDistrict;
    }

    public void setFarmerDistrict(String farmerDistrict) {
        this.farmerDistrict = farmerDistrict;
    }

    public String getFarmerTehsil() {
        return farmerTehsil;
    }

    public void setFarmerTehsil(String farmerTehsil) {
        this.farmerTehsil = farmerTehsil;
    }

    public String getFarmerVillage() {
        return farmerVillage;
    }

    public void setFarmerVillage(String farmerVillage) {
        this.farmerVillage = farmerVillage;
    }

    public String getLandArea() {
        return landArea;
    }

    public void setLandArea(String landArea) {
        this.landArea = landArea;
    }

    public String getSurveyNumber() {
        return surveyNumber;
    }

    public void setSurveyNumber(String surveyNumber) {
        this.surveyNumber = surveyNumber;
    }

    public String getLandState() {
        return landState;
    }

    public void setLandState(String landState) {
        this.landState = landState;
    }

    public String getLandDistrict() {
        return landDistrict;
    }

    public void setLandDistrict(String landDistrict) {
        this.landDistrict = landDistrict;
    }

    public String getLandTehsil() {
        return landTehsil;
    }

    public void setLandTehsil(String landTehsil) {
        this.landTehsil = landTehsil;
    }

    public String getLandVillage() {
        return landVillage;
    }

    public void setLandVillage(String landVillage) {
        this.landVillage = landVillage;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankBranchName() {
        return bankBranchName;
    }

    public void setBankBranchName(String bankBranchName) {
        this.bankBranchName = bankBranchName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    /**
     * The accessor name differs from the field name in case only, which Gson ignores because it
     * reads the key.
     */
    public String getIFSCCode() {
        return iFSCCode;
    }

    public void setIFSCCode(String iFSCCode) {
        this.iFSCCode = iFSCCode;
    }

    public String getSalesExecutive() {
        return salesExecutive;
    }

    public void setSalesExecutive(String salesExecutive) {
        this.salesExecutive = salesExecutive;
    }

    public String getBillno() {
        return billno;
    }

    public void setBillno(String billno) {
        this.billno = billno;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getDeposit_amount() {
        return deposit_amount;
    }

    public void setDeposit_amount(String deposit_amount) {
        this.deposit_amount = deposit_amount;
    }

    public String getFramert_category() {
        return framert_category;
    }

    public void setFramert_category(String framert_category) {
        this.framert_category = framert_category;
    }

    public String getPhoto1() {
        return photo1;
    }

    public String getPhoto2() {
        return photo2;
    }

    public String getPhoto3() {
        return photo3;
    }

    public String getPhoto4() {
        return photo4;
    }

    public String getSoil_photo() {
        return soil_photo;
    }

    public String getComment() {
        return comment;
    }

    /**
     * Null unless the reply came from a supervisor or sales call history.
     */
    public String getHistoryId() {
        return historyId;
    }
}
