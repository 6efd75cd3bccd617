/*
 * Gson model of one message: the title, message and create_date keys fill three strings, returned
 * by getters as the server sent them.
 */
package com.selladex.agro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SupervisorMessage {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("create_date")
    @Expose
    private String createDate;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getCreateDate() {
        return createDate;
    }
}
