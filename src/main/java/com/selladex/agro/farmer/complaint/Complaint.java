/*
 * Holds one complaint as read from JSON by Gson. Each field is filled from the key named in its
 * SerializedName annotation, so keys such as Complaints_id must match the server's case exactly.
 * Every value, dates and status included, is kept as a String and shown as-is by ComplaintAdapter.
 * Expose matters only when Gson is built to skip fields without it.
 */
package com.selladex.agro.farmer.complaint;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Complaint {

    @SerializedName("Complaints_id")
    @Expose
    private String complaintsId;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("farmer_id")
    @Expose
    private String farmerId;
    /**
     * The key is create_at; this is the field the complaint list shows as the date.
     */
    @SerializedName("create_at")
    @Expose
    private String createAt;
    @SerializedName("update_at")
    @Expose
    private String updateAt;
    @SerializedName("Complaint_status")
    @Expose
    private String complaintStatus;

    public String getComplaintsId() {
        return complaintsId;
    }

    public void setComplaintsId(String complaintsId) {
        this.complaintsId = complaintsId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(String farmerId) {
        this.farmerId = farmerId;
    }

    public String getCreateAt() {
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public String getUpdateAt() {
        return updateAt;
    }

    public void setUpdateAt(String updateAt) {
        this.updateAt = updateAt;
    }

    public String getComplaintStatus() {
        return complaintStatus;
    }

    public void setComplaintStatus(String complaintStatus) {
        this.complaintStatus = complaintStatus;
    }

}
