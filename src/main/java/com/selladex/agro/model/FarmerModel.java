/*
 * Wraps a response whose Details array Gson reads into a list of Farmer records, next to whatever
 * ResponseModel holds; the list stays null when Details is absent.
 */
package com.selladex.agro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FarmerModel extends ResponseModel {
    @SerializedName("Details")
    @Expose
    private List<Farmer> details = null;

    public List<Farmer> getDetails() {
        return details;
    }

    public void setDetails(List<Farmer> details) {
        this.details = details;
    }
}
