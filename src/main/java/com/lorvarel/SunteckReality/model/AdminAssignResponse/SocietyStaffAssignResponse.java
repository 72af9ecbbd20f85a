/*
 * Holds one complaint record, with its assigned staff, logs and attachments, as Gson reads it from
 * a JSON response; unlike the ledger models it is not Parcelable. Gson fills each public field
 * from the key named in its @SerializedName, and the getters and setters only read or replace
 * those fields, without checks or copies. Keys the JSON leaves out keep the Java defaults: 0 for
 * the ints, false for isUrgent, and null for the strings, the Object fields and the lists.
 */
package com.lorvarel.SunteckReality.model.AdminAssignResponse;

import com.lorvarel.SunteckReality.model.AdminModel.AdminComplaints.ComplaintLog;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SocietyStaffAssignResponse {
    /**
     * A JSON null for this or for another int field leaves 0 in place, because Gson does not
     * assign null to a primitive field.
     */
    @SerializedName("id")
    public int id;
    @SerializedName("id_society")
    public int idSociety;
    @SerializedName("id_user")
    public int idUser;
    @SerializedName("heading")
    public String heading;
    @SerializedName("text")
    public String text;
    @SerializedName("issue_type")
    public String issueType;
    @SerializedName("issue_status")
    public String issueStatus;
    @SerializedName("posted_by")
    public String postedBy;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("updated_at")
    public String updatedAt;
    @SerializedName("category_type")
    public String categoryType;
    @SerializedName("complaint_type")
    public String complaintType;
    @SerializedName("updated_by")
    public String updatedBy;
    /**
     * Filled from the JSON key "assigned_staff", even though the field and its accessors are named
     * assignedTo.
     */
    @SerializedName("assigned_staff")
    public String assignedTo;

    /**
     * Declared as Object, so Gson keeps whichever JSON type arrives: a number becomes a Double,
     * text a String, true or false a Boolean, an object a LinkedTreeMap and an array an ArrayList.
     * Callers must check the type before casting.
     */
    @SerializedName("active")
    public Object active;
    @SerializedName("IsDelete")
    public Object isDelete;
    @SerializedName("action")
    public Object action;
    @SerializedName("priority")
    public String priority;
    @SerializedName("flat_number")
    public String flatNumber;
    @SerializedName("color_code")
    public String colorCode;
    @SerializedName("is_urgent")
    public boolean isUrgent;
    /**
     * Each element is built the same way as active, so a JSON object for a document arrives as a
     * LinkedTreeMap, not as a typed class.
     */
    @SerializedName("documents")
    public ArrayList<Object> documents = null;
    /**
     * Each log entry is mapped to ComplaintLog; the list is null rather than empty when the key is
     * missing, so iterating it unchecked throws NullPointerException.
     */
    @SerializedName("complaint_logs")
    public ArrayList<ComplaintLog> complaintLogs = null;

    public Object getAction() {
        return action;
    }

    public Object getActive() {
        return active;
    }

    public String getAssignedTo() {
        return assignedTo;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public String getColorCode() {
        return colorCode;
    }

    /**
     * Returns the stored list, so adding or removing entries changes this object.
     */
    public ArrayList<ComplaintLog> getComplaintLogs() {
        return complaintLogs;
    }

    public String getComplaintType() {
        return complaintType;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public ArrayList<Object> getDocuments() {
        return documents;
    }

    public String getFlatNumber() {
        return flatNumber;
    }

    public String getHeading() {
        return heading;
    }

    public int getId() {
        return id;
    }

    public int getIdSociety() {
        return idSociety;
    }

    public int getIdUser() {
        return idUser;
    }

    public Object getIsDelete() {
        return isDelete;
    }

    /**
     * Returns the isUrgent field unchanged; the doubled prefix comes from that field's own name.
     */
    public boolean isIsUrgent() {
        return isUrgent;
    }

    public String getIssueStatus() {
        return issueStatus;
    }

    public String getIssueType() {
        return issueType;
    }

    public String getPostedBy() {
        return postedBy;
    }

    public String getPriority() {
        return priority;
    }

    public String getText() {
        return text;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setAction(Object action) {
        this.action = action;
    }

    public void setActive(Object active) {
        this.active = active;
    }

    public void setAssignedTo(String assignedTo) {
        this.assignedTo = assignedTo;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public void setComplaintLogs(ArrayList<ComplaintLog> complaintLogs) {
        this.complaintLogs = complaintLogs;
    }

    public void setComplaintType(String complaintType) {
        this.complaintType = complaintType;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDocuments(ArrayList<Object> documents) {
        this.documents = documents;
    }

    public void setFlatNumber(String flatNumber) {
        this.flatNumber = flatNumber;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdSociety(int idSociety) {
        this.idSociety = idSociety;
    }

    public void setIdUser(int idUser) {
        this.idUser = idUser;
    }

    public void setIsDelete(Object isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsUrgent(boolean isUrgent) {
        this.isUrgent = isUrgent;
    }

    public void setIssueStatus(String issueStatus) {
        this.issueStatus = issueStatus;
    }

    public void setIssueType(String issueType) {
        this.issueType = issueType;
    }

    public void setPostedBy(String postedBy) {
        this.postedBy = postedBy;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }
}
