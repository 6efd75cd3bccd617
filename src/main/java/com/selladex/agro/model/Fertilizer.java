/*
 * Holds one fertilizer entry as Gson reads it from JSON, with each string field bound to its key
 * by @SerializedName. The getters and setters only read and replace the fields, with no checks or
 * conversion.
 */
package com.selladex.agro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Fertilizer {

    @SerializedName("fertilizer_id")
    @Expose
    private String fertilizerId;
    @SerializedName("supervisor_id")
    @Expose
    private String supervisorId;
    /**
     * This key starts with a capital F, unlike the others, and Gson matches keys exactly, so the
     * spelling must stay as the JSON has it.
     */
    @SerializedName("Farmer_id")
    @Expose
    private String farmerId;
    @SerializedName("fertilizer_desc")
    @Expose
    private String fertilizerDesc;
    /**
     * The date stays a raw string; this class neither parses nor checks its format.
     */
    @SerializedName("fertilizer_date")
    @Expose
    private String fertilizerDate;
    /**
     * Unlike the camelCase fields above, this field and its accessors keep the underscore form of
     * the JSON key.
     */
    @SerializedName("fertilizer_name")
    @Expose
    private String fertilizer_name;

    public String getFertilizer_name() {
        return fertilizer_name;
    }

    public void setFertilizer_name(String fertilizer_name) {
        this.fertilizer_name = fertilizer_name;
    }

    public String getFertilizerId() {
        return fertilizerId;
    }

    public void setFertilizerId(String fertilizerId) {
        this.fertilizerId = fertilizerId;
    }

    public String getSupervisorId() {
        return supervisorId;
    }

    public void setSupervisorId(String supervisorId) {
        this.supervisorId = supervisorId;
    }

    public String getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(String farmerId) {
        this.farmerId = farmerId;
    }

    public String getFertilizerDesc() {
        return fertilizerDesc;
    }

    public void setFertilizerDesc(String fertilizerDesc) {
        this.fertilizerDesc = fertilizerDesc;
    }

    public String getFertilizerDate() {
        return fertilizerDate;
    }

    public void setFertilizerDate(String fertilizerDate) {
        this.fertilizerDate = fertilizerDate;
    }

}
