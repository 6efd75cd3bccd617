/*
 * Holds the server address, route prefix, display labels and numeric role codes. Because it
 * implements ServerCode, callers can also read the status codes through Constant.
 */
package com.selladex.agro.servers;

public final class Constant implements ServerCode
{
    public static final String HOST_URL = "https://portal.example/";
    public static final String CURRENTY = "\u20b9";
    public static final String ADMINSUBTITLE = "Sub Admin (उप व्यवस्थापक )";
    public static final String SUPERVISORSUBTITLE = "Supervisor (पर्यवेक्षक)";
    public static final String SALESUBTITLE = "Executive (कार्यकारी )";
    public static final String FARMERSUBTITLE = "Farmer (किसान)";
    public static final String PATH = "/sslgroup/Drivernew/";

    /**
     * Role codes run from 0 to 3, one per user type.
     */
    public static final int FARMER = 0;
    public static final int SUPERVISER = 1;
    public static final int SALES = 2;
    public static final int CHANNELPARTNER = 3;

}
