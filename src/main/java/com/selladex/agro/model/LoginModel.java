/*
 * Carries a response in which the detail array becomes a list of UserGeneric records and type
 * becomes an int, next to whatever ResponseModel holds.
 */
package com.selladex.agro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginModel extends ResponseModel {
    @SerializedName("detail")
    @Expose
    private List<UserGeneric> userGenerics;
    /**
     * Gson leaves type at 0 when the key is missing, so a 0 cannot be told apart from an absent
     * value.
     */
    @SerializedName("type")
    @Expose
    private int type;

    public List<UserGeneric> getUserGenerics() {
        return userGenerics;
    }

    public void setUserGenerics(List<UserGeneric> userGenerics) {
        this.userGenerics = userGenerics;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
