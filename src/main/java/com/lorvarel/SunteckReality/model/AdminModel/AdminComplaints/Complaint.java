/*
 * Carries one complaint record two ways: Gson fills the public fields from JSON by their
 * @SerializedName keys, and the Parcelable half lets the object be written into and rebuilt from
 * an Android Parcel. The parcel covers the scalar fields plus three nested lists, each element
 * written and rebuilt through the CREATOR of HelpDeskDocument, ComplaintLog or Feedback.
 * writeToParcel and the Parcel constructor share one fixed field order, and that order is the only
 * thing tying the bytes to fields. The getters and setters just read and assign fields, though
 * several pairs do not share a name.
 */
package com.lorvarel.SunteckReality.model.AdminModel.AdminComplaints;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * There is no no-argument constructor, so Gson creates instances without running any constructor,
 * and the field initializers below do not run either: a JSON reply that omits "documents" or
 * "complaint_logs" leaves those lists null, not empty.
 */
public class Complaint implements Parcelable {

    @SerializedName("id")
    public int id;

    @SerializedName("ticket_number")
    public String ticketNumber;

    @SerializedName("id_society")
    public int idSociety;

    @SerializedName("id_user")
    public int idUser;

    @SerializedName("heading")
    public String heading;

    @SerializedName("text")
    public String text;

    @SerializedName("action")
    public boolean action;

    @SerializedName("flat_number")
    public String flatNumber;

    /**
     * Two separate fields describe urgency, this boolean from "is_urgent" and the int from
     * "urgency"; nothing in this class keeps them in step.
     */
    @SerializedName("is_urgent")
    public boolean is_urgent;

    @SerializedName("complaint_type")
    public String complaintType;

    @SerializedName("issue_type")
    public String issueType;

    @SerializedName("issue_status")
    public String issueStatus;

    @SerializedName("category_type")
    public String categoryType;

    public String getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    /**
     * Declared as Object, so Gson stores whatever JSON type arrives: a String, a Double for any
     * number (1 becomes 1.0), a Boolean, a map or a list, and callers must check the type before
     * use. This field and active are not written to the parcel, so a copy rebuilt from a Parcel
     * has both null.
     */
    @SerializedName("IsDelete")
    public Object IsDelete;

    @SerializedName("reopen_status")
    public boolean reopen_status;

    @SerializedName("reopen_status_id")
    public String reopen_status_id;

    @SerializedName("color_code")
    public String colorCode;

    @SerializedName("created_at")
    public String createdAt;

    @SerializedName("updated_at")
    public String updatedAt;

    /**
     * Typed as Object for the same reason as IsDelete, with the same Gson value types.
     */
    @SerializedName("active")
    public Object active;

    @SerializedName("url")
    public String url;

    @SerializedName("updated_by")
    public String updatedBy;

    @SerializedName("posted_by")
    public String postedBy;

    @SerializedName("society_name")
    public String societyName;

    @SerializedName("current_fixed_state")
    public String current_fixed_state;

    @SerializedName("priority")
    public String priority;

    @SerializedName("assigned_staff")
    public String assignedTo;

    /**
     * The empty-list initializer only helps objects built with the Parcel constructor, and even
     * there createTypedArrayList replaces it; Gson-built objects skip it, as the class note
     * explains.
     */
    @SerializedName("documents")
    public ArrayList<HelpDeskDocument> helpDeskDocuments = new ArrayList<>();

    @SerializedName("complaint_logs")
    public ArrayList<ComplaintLog> complaintLogs = new ArrayList<>();

    public ArrayList<Feedback> getFeedbacks() {
        return feedbacks;
    }

    public void setFeedbacks(ArrayList<Feedback> feedbacks) {
        this.feedbacks = feedbacks;
    }

    /**
     * Unlike the two lists above this has no initializer, so it is null until set; writeTypedList
     * writes a null list as a -1 length marker and createTypedArrayList turns that back into null,
     * so null survives a parcel round trip.
     */
    @SerializedName("feedbacks")
    public ArrayList<Feedback> feedbacks;

    @SerializedName("urgency")
    public int urgency;

    /**
     * The getter and setter for current_fixed_state are named differently (getCurrentFixedState
     * and setCurrent_fixed_state), so a rename must touch both names.
     */
    public String getCurrentFixedState() {
        return current_fixed_state;
    }

    public void setCurrent_fixed_state(String current_fixed_state) {
        this.current_fixed_state = current_fixed_state;
    }

    public int getUrgency() {
        return urgency;
    }

    public void setUrgency(int urgency) {
        this.urgency = urgency;
    }

    public ArrayList<ComplaintLog> getComplaintLogs() {
        return complaintLogs;
    }

    public void setComplaintLogs(ArrayList<ComplaintLog> complaintLogs) {
        this.complaintLogs = complaintLogs;
    }

    public String getAssignedTo() {
        return assignedTo;
    }

    public void setAssignedTo(String assignedTo) {
        this.assignedTo = assignedTo;
    }

    /**
     * Returns colorCode; its setter is setColorCode, so this pair has no shared name either.
     */
    public String getStatusColor() {
        return colorCode;
    }

    public String getSocietyName() {
        return societyName;
    }

    public void setSocietyName(String societyName) {
        this.societyName = societyName;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public boolean isReopen_status() {
        return reopen_status;
    }

    public void setReopen_status(boolean reopen_status) {
        this.reopen_status = reopen_status;
    }

    public String getReopen_status_id() {
        return reopen_status_id;
    }

    public void setReopen_status_id(String reopen_status_id) {
        this.reopen_status_id = reopen_status_id;
    }

    public int getIdUser() {
        return idUser;
    }

    public void setIdUser(int idUser) {
        this.idUser = idUser;
    }

    public Object getIsDelete() {
        return IsDelete;
    }

    public void setIsDelete(Object isDelete) {
        IsDelete = isDelete;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Object getActive() {
        return active;
    }

    public void setActive(Object active) {
        this.active = active;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public ArrayList<HelpDeskDocument> getHelpDeskDocuments() {
        return helpDeskDocuments;
    }

    public void setHelpDeskDocuments(ArrayList<HelpDeskDocument> helpDeskDocuments) {
        this.helpDeskDocuments = helpDeskDocuments;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public int getIdSociety() {
        return idSociety;
    }

    public void setIdSociety(int idSociety) {
        this.idSociety = idSociety;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isAction() {
        return action;
    }

    public void setAction(boolean action) {
        this.action = action;
    }

    public String getFlatNumber() {
        return flatNumber;
    }

    public void setFlatNumber(String flatNumber) {
        this.flatNumber = flatNumber;
    }

    public boolean getIs_urgent() {
        return is_urgent;
    }

    public void setIs_urgent(boolean is_urgent) {
        this.is_urgent = is_urgent;
    }

    public String getComplaintType() {
        return complaintType;
    }

    public void setComplaintType(String complaintType) {
        this.complaintType = complaintType;
    }

    public String getIssueType() {
        return issueType;
    }

    public void setIssueType(String issueType) {
        this.issueType = issueType;
    }

    public String getIssueStatus() {
        return issueStatus;
    }

    public void setIssueStatus(String issueStatus) {
        this.issueStatus = issueStatus;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getPostedBy() {
        return postedBy;
    }

    public void setPostedBy(String postedBy) {
        this.postedBy = postedBy;
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors, which matches the ints,
     * bytes, strings and typed lists written below.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel data has no keys, only position: each value written here must be read back by the
     * constructor below at the same place and with the matching type, or every later field shifts.
     * For example, adding a writeString before heading without a matching readString would put
     * that new value into heading and heading's text into text.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.ticketNumber);
        dest.writeInt(this.idSociety);
        dest.writeInt(this.idUser);
        dest.writeString(this.heading);
        dest.writeString(this.text);
        // Each boolean is stored as one byte, 1 for true and 0 for false; the constructor treats
        // any nonzero byte as true.
        dest.writeByte(this.action ? (byte) 1 : (byte) 0);
        dest.writeString(this.flatNumber);
        dest.writeByte(this.is_urgent ? (byte) 1 : (byte) 0);
        dest.writeString(this.complaintType);
        dest.writeString(this.issueType);
        dest.writeString(this.issueStatus);
        dest.writeByte(this.reopen_status ? (byte) 1 : (byte) 0);
        dest.writeString(this.reopen_status_id);
        dest.writeString(this.colorCode);
        dest.writeString(this.createdAt);
        dest.writeString(this.updatedAt);
        dest.writeString(this.url);
        dest.writeString(this.categoryType);
        dest.writeString(this.updatedBy);
        dest.writeString(this.postedBy);
        dest.writeString(this.priority);
        dest.writeString(this.assignedTo);
        // Each list is written as its length followed by each element in that element class's own
        // layout, so a change to HelpDeskDocument, ComplaintLog or Feedback parceling also changes
        // this byte stream.
        dest.writeTypedList(this.helpDeskDocuments);
        dest.writeTypedList(this.complaintLogs);
        dest.writeTypedList(this.feedbacks);
        dest.writeInt(this.urgency);
        dest.writeString(this.current_fixed_state);
        dest.writeString(this.societyName);
    }

    /**
     * Public, so any caller can rebuild a Complaint from a Parcel, but only one positioned where
     * writeToParcel began; any other position misreads every field.
     */
    public Complaint(Parcel in) {
        this.id = in.readInt();
        this.ticketNumber = in.readString();
        this.idSociety = in.readInt();
        this.idUser = in.readInt();
        this.heading = in.readString();
        this.text = in.readString();
        this.action = in.readByte() != 0;
        this.flatNumber = in.readString();
        this.is_urgent = in.readByte() != 0;
        this.complaintType = in.readString();
        this.issueType = in.readString();
        this.issueStatus = in.readString();
        this.reopen_status = in.readByte() != 0;
        this.reopen_status_id = in.readString();
        this.colorCode = in.readString();
        this.createdAt = in.readString();
        this.updatedAt = in.readString();
        this.url = in.readString();
        this.categoryType = in.readString();
        this.updatedBy = in.readString();
        this.postedBy = in.readString();
        this.priority = in.readString();
        this.assignedTo = in.readString();
        // Each nested list is rebuilt by its element class's CREATOR, which must read exactly what
        // that class's writeToParcel wrote.
        this.helpDeskDocuments = in.createTypedArrayList(HelpDeskDocument.CREATOR);
        this.complaintLogs = in.createTypedArrayList(ComplaintLog.CREATOR);
        this.feedbacks = in.createTypedArrayList(Feedback.CREATOR);
        this.urgency = in.readInt();
        this.current_fixed_state = in.readString();
        this.societyName = in.readString();
    }

    /**
     * Android finds this public static field by the exact name CREATOR when unparceling a
     * Complaint, for example through Parcel.readParcelable or createTypedArrayList, so it must
     * keep that name.
     */
    public static final Creator<Complaint> CREATOR = new Creator<Complaint>() {
        @Override
        public Complaint createFromParcel(Parcel source) {
            return new Complaint(source);
        }

        @Override
        public Complaint[] newArray(int size) {
            return new Complaint[size];
        }
    };
}
