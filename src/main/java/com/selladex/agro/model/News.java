/*
 * Gson model of one news item: the news_title and news_desc keys fill two strings, which are read
 * back through getters and never changed.
 */
package com.selladex.agro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class News {
    @SerializedName("news_title")
    @Expose
    private String newsTitle;
    @SerializedName("news_desc")
    @Expose
    private String newsDesc;

    public String getNewsTitle() {
        return newsTitle;
    }

    public String getNewsDesc() {
        return newsDesc;
    }
}
