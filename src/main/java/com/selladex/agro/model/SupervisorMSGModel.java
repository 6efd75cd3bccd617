/*
 * Wraps a response whose Details array Gson reads into a list of SupervisorMessage entries, next
 * to the ResponseModel fields; the list is null when the key is absent.
 */
package com.selladex.agro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SupervisorMSGModel extends ResponseModel {
    @SerializedName("Details")
    @Expose
    private List<SupervisorMessage> details;

    public List<SupervisorMessage> getDetails() {
        return details;
    }

    public void setDetails(List<SupervisorMessage> details) {
        this.details = details;
    }

}
