/*
 * Holds one sales-person record as Gson reads it from JSON, with each field bound to its key by
 * @SerializedName and left null, or 0 for ints, when the key is missing. The class implements
 * Serializable, so a record can be written with Java serialization, for example into a Bundle. The
 * accessors only read and replace the fields. There is no validation or conversion, so every
 * value, amounts and dates included, reaches callers exactly as the JSON sent it.
 */
package com.selladex.agro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Sales implements Serializable {


    /**
     * id and name come from their own keys, separate from sales_id and sales_name below. Callers
     * must pick the pair that matches the response they parsed.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("sales_id")
    @Expose
    private String salesId;
    @SerializedName("channelpartner")
    @Expose
    private String channelpartner;
    /**
     * Whatever arrives under sales_password is stored as is and passed through unchanged by its
     * getter and setter.
     */
    @SerializedName("sales_password")
    @Expose
    private String salesPassword;
    @SerializedName("sales_name")
    @Expose
    private String salesName;
    @SerializedName("sales_phone")
    @Expose
    private String salesPhone;
    @SerializedName("sales_state")
    @Expose
    private String salesState;
    @SerializedName("sales_dist")
    @Expose
    private String salesDist;
    @SerializedName("sales_city")
    @Expose
    private String salesCity;
    /**
     * Status and date are plain strings; no set of status values or date format is enforced here.
     */
    @SerializedName("sales_status")
    @Expose
    private String salesStatus;
    @SerializedName("sales_date")
    @Expose
    private String salesDate;
    /**
     * These three keys are the same ones District binds. The same JSON object therefore fills the
     * location part of a Sales record and a District in the same way.
     */
    @SerializedName("dis_id")
    @Expose
    private String disId;
    @SerializedName("state_id")
    @Expose
    private String stateId;
    @SerializedName("dis_name")
    @Expose
    private String disName;

    /**
     * Both counts are ints. A missing key leaves 0, which cannot be told apart from a real count
     * of zero.
     */
    @SerializedName("AcceptFarmer")
    @Expose
    private int acceptedFarmers;
    @SerializedName("TotalFarmer")
    @Expose
    private int totalFarmer;
    /**
     * The key is spelled CollecedAmount and must stay so for Gson to match it. The amount is kept
     * as a string, so any arithmetic needs parsing by the caller.
     */
    @SerializedName("CollecedAmount")
    @Expose
    private String collectedAmount;

    @SerializedName("SalesFarmer_id")
    @Expose
    private String SalesFarmer_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSalesId() {
        return salesId;
    }

    public void setSalesId(String salesId) {
        this.salesId = salesId;
    }

    public String getChannelpartner() {
        return channelpartner;
    }

    public void setChannelpartner(String channelpartner) {
        this.channelpartner = channelpartner;
    }

    public String getSalesName() {
        return salesName;
    }

    public void setSalesName(String salesName) {
        this.salesName = salesName;
    }

    public String getSalesPhone() {
        return salesPhone;
    }

    public void setSalesPhone(String salesPhone) {
        this.salesPhone = salesPhone;
    }

    public String getSalesState() {
        return salesState;
    }

    public void setSalesState(String salesState) {
        this.salesState = salesState;
    }

    public String getSalesDist() {
        return salesDist;
    }

    public void setSalesDist(String salesDist) {
        this.salesDist = salesDist;
    }

    public String getSalesCity() {
        return salesCity;
    }

    public void setSalesCity(String salesCity) {
        this.salesCity = salesCity;
    }

    public String getSalesStatus() {
        return salesStatus;
    }

    public void setSalesStatus(String salesStatus) {
        this.salesStatus = salesStatus;
    }

    public String getSalesDate() {
        return salesDate;
    }

    public void setSalesDate(String salesDate) {
        this.salesDate = salesDate;
    }

    public String getSalesPassword() {
        return salesPassword;
    }

    public void setSalesPassword(String salesPassword) {
        this.salesPassword = salesPassword;
    }

    public String getDisId() {
        return disId;
    }

    public void setDisId(String disId) {
        this.disId = disId;
    }

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public String getDisName() {
        return disName;
    }

    public void setDisName(String disName) {
        this.disName = disName;
    }


    public int getAcceptedFarmers() {
        return acceptedFarmers;
    }

    public void setAcceptedFarmers(int acceptedFarmers) {
        this.acceptedFarmers = acceptedFarmers;
    }

    public int getTotalFarmer() {
        return totalFarmer;
    }

    public void setTotalFarmer(int totalFarmer) {
        this.totalFarmer = totalFarmer;
    }

    public String getCollectedAmount() {
        return collectedAmount;
    }

    public void setCollectedAmount(String collectedAmount) {
        this.collectedAmount = collectedAmount;
    }
}
