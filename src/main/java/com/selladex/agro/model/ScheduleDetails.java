/*
 * Gson target for one schedule entry: each JSON key named in a SerializedName annotation fills the
 * matching private field, and the getters only return those values. Nothing here sets, converts or
 * checks a value, so every field holds exactly what the reply carried.
 */
package com.selladex.agro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One planned visit of a supervisor to a farmer. A schedule_status of 1 means visited.
 */
public class ScheduleDetails {
    @SerializedName("Schedulecalender_id")
    @Expose
    private String schedulecalenderId;
    @SerializedName("Farmer_name")
    @Expose
    private String farmerName;
    @SerializedName("Farmer_mobile")
    @Expose
    private String farmerMobile;
    /**
     * Kept as the raw text of the reply; no parsing happens here, so its format is whatever the
     * server sends.
     */
    @SerializedName("sdate")
    @Expose
    private String sdate;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("dis_name")
    @Expose
    private String disName;
    @SerializedName("comment")
    @Expose
    private String comment;
    /**
     * Read as an int, so a missing key leaves 0 and a non-numeric value makes Gson's parse fail.
     */
    @SerializedName("schedule_status")
    @Expose
    private int scheduleStatus;

    public String getSchedulecalenderId() {
        return schedulecalenderId;
    }

    public String getFarmerName() {
        return farmerName;
    }

    public String getFarmerMobile() {
        return farmerMobile;
    }

    public String getSdate() {
        return sdate;
    }

    public String getName() {
        return name;
    }

    public String getDisName() {
        return disName;
    }

    public String getComment() {
        return comment;
    }

    public int getScheduleStatus() {
        return scheduleStatus;
    }
}
