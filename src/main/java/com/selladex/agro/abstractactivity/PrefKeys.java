/*
 * String keys for PreferenceManger's getters and setters. The private constructor leaves the class
 * as constants only.
 */
package com.selladex.agro.abstractactivity;

/**
 * Keys of the stored session.
 */
public final class PrefKeys {
    public static final String USERID = "userid";
    public static final String USERNAME = "username";
    public static final String PHONE = "phone";
    public static final String LANGUAGE = "language";
    public static final String ISLOGIN = "islogin";

    private PrefKeys() {
    }
}
