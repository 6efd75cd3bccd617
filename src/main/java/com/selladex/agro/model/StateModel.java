/*
 * Reply whose "data" key holds a list of State, next to the status and message inherited from
 * ResponseModel.
 */
package com.selladex.agro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StateModel extends ResponseModel {
    @SerializedName("data")
    @Expose
    private List<State> data;

    public List<State> getData() {
        return data;
    }
}
