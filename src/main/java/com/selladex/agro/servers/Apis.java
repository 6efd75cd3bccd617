/*
 * Declares the app's HTTP endpoints as a Retrofit service interface. Every method maps to one
 * route under Constant.PATH and returns a Call<String>, so each reply reaches the caller as
 * unparsed text. Most requests are form posts keyed by a farmer, supervisor, sales or channel
 * partner id. Three methods upload multipart bodies with a photo, and isExpire takes its whole URL
 * from the caller. Because PATH starts with a slash, Retrofit resolves every route from the host
 * root of its base URL and drops any path that base URL carries.
 */
package com.selladex.agro.servers;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * Retrofit builds the implementation at runtime. Each returned Call runs once, through execute or
 * enqueue, and must be cloned to repeat the request.
 */
public interface Apis {

    @FormUrlEncoded
    @POST(Constant.PATH + "u_signin")
    Call<String> userLogin(@Field("mobile_no") String mobile_no);

    /**
     * The four GET routes send no parameters, so their replies cannot depend on any id passed from
     * the app.
     */
    @GET(Constant.PATH + "farmerdeatil")
    Call<String> getFarmerList();

    @GET(Constant.PATH + "Statedeatil")
    Call<String> getState();

    @GET(Constant.PATH + "latestnews")
    Call<String> getLatestNews();

    @GET(Constant.PATH + "news")
    Call<String> getNews();

    @FormUrlEncoded
    @POST(Constant.PATH + "Districtsdeatil")
    Call<String> getDistrict(@Field("state_id") String state_id);

    @FormUrlEncoded
    @POST(Constant.PATH + "fertilizerdeatil")
    Call<String> getFertilizerList(@Field("Farmer_id") String Farmer_id);

    @FormUrlEncoded
    @POST(Constant.PATH + "farmerfulldeatil")
    Call<String> getFarmerDetails(@Field("Farmer_id") String Farmer_id);

    @FormUrlEncoded
    @POST(Constant.PATH + "callhistoryAdd")
    Call<String> addCallHistory(@Field("supervisor_id") String supervisor_id, @Field("Farmer_id") String Farmer_id);

    @FormUrlEncoded
    @POST(Constant.PATH + "createcomplaint")
    Call<String> createComplaint(@Field("Farmer_id") String Farmer_id, @Field("message") String message);


    @FormUrlEncoded
    @POST(Constant.PATH + "contectSupportmessage")
    Call<String> createSupport(@Field("Farmer_id") String Farmer_id, @Field("message") String message);

    /**
     * The three token updates differ only in route and id field name, so the id passed must belong
     * to the matching role: Farmer_id, subadmin_id or sales_id.
     */
    @FormUrlEncoded
    @POST(Constant.PATH + "FarmerfcmUpdate")
    Call<String> FarmerfcmUpdate(@Field("Farmer_id") String Farmer_id, @Field("fcm_tokenid") String fcm_tokenid);


    @FormUrlEncoded
    @POST(Constant.PATH + "channelpartnerfcmUpdate")
    Call<String> channelpartnerfcmUpdate(@Field("subadmin_id") String subadmin_id, @Field("fcm_tokenid") String fcm_tokenid);

    @FormUrlEncoded
    @POST(Constant.PATH + "SalesfcmUpdate")
    Call<String> SalesfcmUpdate(@Field("sales_id") String sales_id, @Field("fcm_tokenid") String fcm_tokenid);


    /**
     * The sales, channel and supervisor message posts all send the sender under supervisor_id,
     * together with message and title. A null title or message is dropped from the form.
     */
    @FormUrlEncoded
    @POST(Constant.PATH + "Salesmessageadmin")
    Call<String> Salesmessageadmin(@Field("supervisor_id") String supervisor_id, @Field("message") String message, @Field("title") String title);

    @FormUrlEncoded
    @POST(Constant.PATH + "SalesmessageList")
    Call<String> SalesmessageList(@Field("supervisor_id") String supervisor_id);


    @FormUrlEncoded
    @POST(Constant.PATH + "Channelmessageadmin")
    Call<String> Channelmessageadmin(@Field("supervisor_id") String supervisor_id, @Field("message") String message, @Field("title") String title);

    @FormUrlEncoded
    @POST(Constant.PATH + "ChannelmessageList")
    Call<String> ChannelmessageList(@Field("supervisor_id") String supervisor_id);

    @FormUrlEncoded
    @POST(Constant.PATH + "allcomplaint")
    Call<String> getCompalintById(@Field("Farmer_id") String Farmer_id);


    /**
     * Retrofit binds fields by position and annotation, not by argument name. Swapping two String
     * arguments at a call site sends the wrong values with no compile error.
     */
    @FormUrlEncoded
    @POST(Constant.PATH + "SalesAdd")
    Call<String> addNewSale(@Field("channelpartner") String channelpartner, @Field("sales_name") String sales_name, @Field("sales_phone") String sales_phone, @Field("sales_state") String sales_state, @Field("sales_dist") String sales_dist);

    @FormUrlEncoded
    @POST(Constant.PATH + "BankDetailsUpdate")
    Call<String> updateBankDetails(@Field("Farmer_id") String Farmer_id, @Field("Bank_Name") String Bank_Name, @Field("Bank_Branch_Name") String Bank_Branch_Name, @Field("Account_Number") String Account_Number, @Field("IFSC_Code") String IFSC_Code);

    @FormUrlEncoded
    @POST(Constant.PATH + "FarmerDetailsUpdate")
    Call<String> updateDetails(@Field("Farmer_id") String Farmer_id, @Field("Farmer_name") String Farmer_name, @Field("Farmer_email") String Farmer_email, @Field("Farmer_State") String Farmer_State, @Field("Farmer_District") String Farmer_District, @Field("Farmer_Tehsil") String Farmer_Tehsil, @Field("Farmer_Village") String Farmer_Village);

    /**
     * Latitude and Longitude go as strings, so the caller picks the number format, for example
     * 28.6139 from Double.toString or a rounded value.
     */
    @FormUrlEncoded
    @POST(Constant.PATH + "LandDetailsUpdate")
    Call<String> updateLandDetails(@Field("Farmer_id") String Farmer_id, @Field("Land_Area") String Land_Area, @Field("Survey_Number") String Survey_Number, @Field("Land_State") String Land_State, @Field("Land_District") String Land_District, @Field("Land_Tehsil") String Land_Tehsil, @Field("Land_Village") String Land_Village, @Field("Latitude") String Latitude, @Field("Longitude") String Longitude);

    @FormUrlEncoded
    @POST(Constant.PATH + "FertiliserSechedule")
    Call<String> getFertiliserSechedule(@Field("Farmer_id") String Farmer_id);

    @Multipart
    @POST(Constant.PATH + "FarmerPhotoUpdate")
    Call<String> updateProfile(@Part("Farmer_id") RequestBody Farmer_id, @Part MultipartBody.Part image);

    /**
     * Sends the same body shape as updateProfile, to the soil photo route.
     */
    @Multipart
    @POST(Constant.PATH + "SoilPhotoUpdate")
    Call<String> updateSoilPhoto(@Part("Farmer_id") RequestBody Farmer_id, @Part MultipartBody.Part image);

    /**
     * fertilizerAdd ties a new entry to a farmer and a supervisor, while fertilizerupdate edits an
     * entry by fertilizer_id alone.
     */
    @FormUrlEncoded
    @POST(Constant.PATH + "fertilizerAdd")
    Call<String> fertilizerAdd(@Field("Farmer_id") String Farmer_id, @Field("supervisor_id") String supervisor_id,
                               @Field("desc") String desc);

    @FormUrlEncoded
    @POST(Constant.PATH + "fertilizerupdate")
    Call<String> fertilizerupdate(@Field("fertilizer_id") String fertilizer_id,
                                  @Field("desc") String desc);

    @FormUrlEncoded
    @POST(Constant.PATH + "searchfarmer")
    Call<String> searchFarmer(@Field("supervisor_id") String supervisor_id, @Field("name") String name);

    @FormUrlEncoded
    @POST(Constant.PATH + "Supervisorcallhistory")
    Call<String> supervisorcallhistory(@Field("supervisor_id") String supervisor_id);

    @FormUrlEncoded
    @POST(Constant.PATH + "supervisormessageadmin")
    Call<String> supervisormessageadmin(@Field("supervisor_id") String supervisor_id, @Field("message") String message, @Field("title") String title);

    @FormUrlEncoded
    @POST(Constant.PATH + "supervisormessagefarmer")
    Call<String> supervisormessagefarmer(@Field("supervisor_id") String supervisor_id, @Field("Farmer_id") String Farmer_id, @Field("message") String message, @Field("title") String title);

    /**
     * visitStatus is an int, which Retrofit sends as decimal text, so 1 becomes visitStatus=1.
     * Because it is primitive, it can never be omitted the way a null String field is.
     */
    @FormUrlEncoded
    @POST(Constant.PATH + "Schedulecalendervisit")
    Call<String> schedulecalendervisit(@Field("Schedulecalender_id") String Schedulecalender_id, @Field("comment") String comment, @Field("visitStatus") int visitStatus);

    @FormUrlEncoded
    @POST(Constant.PATH + "updateLocation")
    Call<String> updateLocation(@Field("Farmer_id") String Farmer_id, @Field("Latitude") String Latitude, @Field("Longitude") String Longitude);

    @FormUrlEncoded
    @POST(Constant.PATH + "Schedulecalender")
    Call<String> schedulecalender(@Field("supervisor_id") String supervisor_id);

    /**
     * Edits the comment on an existing history entry, keyed by supervisors_history_id rather than
     * by supervisor or farmer.
     */
    @FormUrlEncoded
    @POST(Constant.PATH + "callhistoryupdate")
    Call<String> updateComment(@Field("supervisors_history_id") String supervisors_history_id, @Field("comment") String comment);

    @FormUrlEncoded
    @POST(Constant.PATH + "supervisormessageList")
    Call<String> supervisormessageList(@Field("supervisor_id") String supervisor_id);

    @FormUrlEncoded
    @POST(Constant.PATH + "supervisormessagefarmerList")
    Call<String> farmerMsgList(@Field("supervisor_id") String supervisor_id, @Field("Farmer_id") String Farmer_id);


    @FormUrlEncoded
    @POST(Constant.PATH + "salesDetails")
    Call<String> getSaleDetails(@Field("sales_id") String sales_id);

    @FormUrlEncoded
    @POST(Constant.PATH + "salesfarmerAll")
    Call<String> getSalesFarmers(@Field("Sales_ExecutiveID") String Sales_ExecutiveID);

    /**
     * Parameters map to parts by position, so callers must pass them in this order. A null part is
     * left out of the body.
     */
    @Multipart
    @POST(Constant.PATH + "salesfarmer")
    Call<String> createFarmer(
            @Part("Farmer_name") RequestBody farmerName,
            @Part("Farmer_mobile") RequestBody farmerMobileNumber,
            @Part("Farmer_State") RequestBody farmerState,
            @Part("Farmer_District") RequestBody farmerDistrict,
            @Part("Farmer_Village") RequestBody farmerVillage,
            @Part("Survey_Number") RequestBody surveyNumber,
            @Part("Sales_ExecutiveID") RequestBody salesExecutiveId,
            @Part("Bill_number") RequestBody billNumber,
            @Part("total_amount") RequestBody totalAmount,
            @Part("deposit_amount") RequestBody depositAmount,
            @Part("Framert_category") RequestBody farmerCategory,
            @Part MultipartBody.Part FARMER_PHOTO);


    @FormUrlEncoded
    @POST(Constant.PATH + "Salescallhistory")
    Call<String> salescallhistory(@Field("sales_id") String sales_id);

    /**
     * Sales call history follows the supervisor flow: add with sales_id and SalesFarmer_id, list
     * by sales_id, then update a comment by sales_history_id.
     */
    @FormUrlEncoded
    @POST(Constant.PATH + "SalescallhistoryAdd")
    Call<String> salescallhistoryAdd(@Field("sales_id") String sales_id, @Field("SalesFarmer_id") String SalesFarmer_id);

    @FormUrlEncoded
    @POST(Constant.PATH + "Salescallhistoryupdate")
    Call<String> salescallhistoryupdate(@Field("sales_history_id") String sales_history_id, @Field("comment") String comment);

    @FormUrlEncoded
    @POST(Constant.PATH + "ChannelAllsales")
    Call<String> getSalesList(@Field("ChannelParter_id") String ChannelParter_id);

    @GET
    Call<String> isExpire(@Url String url);
}
