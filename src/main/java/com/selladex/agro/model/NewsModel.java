/*
 * Wraps a response whose Details array Gson turns into a list of News items, next to what
 * ResponseModel holds; the list is null when the key is absent.
 */
package com.selladex.agro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewsModel extends ResponseModel {

    @SerializedName("Details")
    @Expose
    private List<News> details = null;

    public List<News> getDetails() {
        return details;
    }

    public void setDetails(List<News> details) {
        this.details = details;
    }

}
