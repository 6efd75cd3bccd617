/*
 * Wraps a response whose Details array Gson reads into a list of Fertilizer entries, next to what
 * ResponseModel holds; the list is null when the key is missing.
 */
package com.selladex.agro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FertilizerModel extends ResponseModel {

    @SerializedName("Details")
    @Expose
    private List<Fertilizer> details;

    public List<Fertilizer> getDetails() {
        return details;
    }

    public void setDetails(List<Fertilizer> details) {
        this.details = details;
    }

}
