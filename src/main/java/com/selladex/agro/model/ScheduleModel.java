/*
 * Wraps a response whose Details array Gson reads into a list of ScheduleDetails entries, next to
 * the ResponseModel fields; the list is null when Details is missing.
 */
package com.selladex.agro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScheduleModel  extends ResponseModel {

    @SerializedName("Details")
    @Expose
    private List<ScheduleDetails> details = null;

    public List<ScheduleDetails> getDetails() {
        return details;
    }

    public void setDetails(List<ScheduleDetails> details) {
        this.details = details;
    }

}
