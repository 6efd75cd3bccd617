/*
 * Response body for the complaint list: the fields inherited from ResponseModel plus the Details
 * array, parsed into Complaint objects and left null if the key is absent.
 */
package com.selladex.agro.farmer.complaint;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selladex.agro.model.ResponseModel;

import java.util.List;

public class ComplaintModel extends ResponseModel {
    @SerializedName("Details")
    @Expose
    private List<Complaint> details = null;


    public List<Complaint> getDetails() {
        return details;
    }

    public void setDetails(List<Complaint> details) {
        this.details = details;
    }
}
