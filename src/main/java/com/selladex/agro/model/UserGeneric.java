/*
 * Gson fills each private field from the key in its SerializedName annotation, and each getter
 * hands the value back unchanged; nothing is derived or validated. The fields fall into one group
 * per role: a farmer group of id, name, mobile and photo2, then id, name and phone for supervisor,
 * sales and sub admin. A key missing from the reply leaves its field null, so callers must expect
 * nulls for every group but the user's own.
 */
package com.selladex.agro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The logged-in user as u_signin returns it. Only the fields of the user's own type are filled.
 */
public class UserGeneric {
    @SerializedName("Farmer_id")
    @Expose
    private String farmerid;
    @SerializedName("Farmer_name")
    @Expose
    private String farmerName;
    @SerializedName("Farmer_mobile")
    @Expose
    private String farmerMobile;
    /**
     * Filled from the photo2 key; the annotation, not the field name, decides which key Gson
     * reads.
     */
    @SerializedName("photo2")
    @Expose
    private String farmerProfile;
    /**
     * From here the field names keep the keys' underscore spelling, and so do their getters, such
     * as getSupervisor_id; renaming a getter breaks its callers, while changing an annotation
     * value breaks parsing.
     */
    @SerializedName("supervisor_id")
    @Expose
    private String supervisor_id;
    @SerializedName("supervisor_name")
    @Expose
    private String supervisor_name;
    @SerializedName("supervisor_phone")
    @Expose
    private String supervisor_phone;
    /**
     * Spelled differently from its key sales_id; parsing still works because of the annotation.
     */
    @SerializedName("sales_id")
    @Expose
    private String salesID;
    @SerializedName("sales_name")
    @Expose
    private String sales_name;
    @SerializedName("sales_phone")
    @Expose
    private String sales_phone;
    @SerializedName("subadmin_id")
    @Expose
    private String subadmin_id;
    @SerializedName("subadmin_name")
    @Expose
    private String subadmin_name;
    @SerializedName("subadmin_phone")
    @Expose
    private String subadmin_phone;

    public String getFarmerid() {
        return farmerid;
    }

    public String getFarmerName() {
        return farmerName;
    }

    public String getFarmerMobile() {
        return farmerMobile;
    }

    public String getFarmerProfile() {
        return farmerProfile;
    }

    public String getSupervisor_id() {
        return supervisor_id;
    }

    public String getSupervisor_name() {
        return supervisor_name;
    }

    public String getSupervisor_phone() {
        return supervisor_phone;
    }

    public String getSalesID() {
        return salesID;
    }

    public String getSales_name() {
        return sales_name;
    }

    public String getSales_phone() {
        return sales_phone;
    }

    public String getSubadmin_id() {
        return subadmin_id;
    }

    public String getSubadmin_name() {
        return subadmin_name;
    }

    public String getSubadmin_phone() {
        return subadmin_phone;
    }
}
