/*
 * Gson reads the reply's "data" array into District objects. The list stays null when the key is
 * absent, and the reply's other fields come from ResponseModel.
 */
package com.selladex.agro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DistrictModel extends ResponseModel {
    @SerializedName("data")
    @Expose
    private List<District> data;

    public List<District> getData() {
        return data;
    }
}
