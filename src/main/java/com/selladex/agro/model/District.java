/*
 * Holds one district record that Gson fills from JSON, with the keys dis_id, state_id and dis_name
 * bound to the three string fields. The getters and setters only read and replace those fields.
 */
package com.selladex.agro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class District {

    /**
     * Ids are kept as the strings the JSON carries; nothing here parses them into numbers.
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

}
