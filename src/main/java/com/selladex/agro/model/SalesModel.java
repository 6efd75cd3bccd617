/*
 * Wraps a response whose Details array Gson reads into a list of Sales records, next to what
 * ResponseModel holds; the list is null without that key.
 */
package com.selladex.agro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SalesModel extends ResponseModel {
    @SerializedName("Details")
    @Expose
    private List<Sales> details = null;

    public List<Sales> getDetails() {
        return details;
    }

    public void setDetails(List<Sales> details) {
        this.details = details;
    }
}
