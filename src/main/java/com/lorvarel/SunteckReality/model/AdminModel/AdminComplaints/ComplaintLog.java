/*
 * Holds one entry of a complaint's history: Gson fills it from an element of the "complaint_logs"
 * array, and Complaint carries a list of these through a Parcel by way of CREATOR. writeToParcel
 * and the private Parcel constructor share a fixed order of eight values: id, complaintId,
 * changedBy, createdAt, updatedAt, logBy, logComment, then the document list.
 */
package com.lorvarel.SunteckReality.model.AdminModel.AdminComplaints;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The only constructor takes a Parcel and is private, so outside code gets instances from Gson or
 * CREATOR; Gson then allocates without a constructor, and the helpDeskDocuments initializer does
 * not run for JSON-built entries.
 */
public class ComplaintLog implements Parcelable {

    @SerializedName("id")
    public int id;

    @SerializedName("complaint_id")
    public int complaintId;

    /**
     * The three Object fields hold whatever JSON type Gson meets (numbers arrive as Double, so 3
     * becomes 3.0) and are left out of the parcel, so they read back null after a round trip.
     */
    @SerializedName("complaint_status_id")
    public Object complaintStatusId;

    @SerializedName("priority")
    public Object priority;

    @SerializedName("log_status")
    public Object logStatus;

    @SerializedName("changed_by")
    public int changedBy;

    @SerializedName("created_at")
    public String createdAt;

    @SerializedName("updated_at")
    public String updatedAt;

    @SerializedName("log_comment")
    public String logComment;

    @SerializedName("log_by")
    public String logBy;

    @SerializedName("documents")
    public ArrayList<HelpDeskDocument> helpDeskDocuments = new ArrayList<>();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getComplaintId() {
        return complaintId;
    }

    public void setComplaintId(int complaintId) {
        this.complaintId = complaintId;
    }

    public Object getComplaintStatusId() {
        return complaintStatusId;
    }

    public void setComplaintStatusId(Object complaintStatusId) {
        this.complaintStatusId = complaintStatusId;
    }

    public Object getPriority() {
        return priority;
    }

    public void setPriority(Object priority) {
        this.priority = priority;
    }

    public Object getLogStatus() {
        return logStatus;
    }

    public void setLogStatus(Object logStatus) {
        this.logStatus = logStatus;
    }

    public int getChangedBy() {
        return changedBy;
    }

    public void setChangedBy(int changedBy) {
        this.changedBy = changedBy;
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

    public String getLogComment() {
        return logComment;
    }

    public void setLogComment(String logComment) {
        this.logComment = logComment;
    }

    public String getLogBy() {
        return logBy;
    }

    public void setLogBy(String logBy) {
        this.logBy = logBy;
    }

    public ArrayList<HelpDeskDocument> getHelpDeskDocuments() {
        return helpDeskDocuments;
    }

    public void setHelpDeskDocuments(ArrayList<HelpDeskDocument> helpDeskDocuments) {
        this.helpDeskDocuments = helpDeskDocuments;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * logBy is written before logComment, the reverse of their declaration order; the constructor
     * follows the same order, and both sides must change together or the two strings swap.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.complaintId);
        dest.writeInt(this.changedBy);
        dest.writeString(this.createdAt);
        dest.writeString(this.updatedAt);
        dest.writeString(this.logBy);
        dest.writeString(this.logComment);
        dest.writeTypedList(this.helpDeskDocuments);
    }

    /**
     * Reached only through CREATOR, which Complaint's constructor uses via createTypedArrayList
     * for each logged entry.
     */
    private ComplaintLog(Parcel in) {
        this.id = in.readInt();
        this.complaintId = in.readInt();
        this.changedBy = in.readInt();
        this.createdAt = in.readString();
        this.updatedAt = in.readString();
        this.logBy = in.readString();
        this.logComment = in.readString();
        // The nested documents are read with HelpDeskDocument's own layout and come last in each
        // entry's bytes, so any new field must go before or after them identically on both sides.
        this.helpDeskDocuments = in.createTypedArrayList(HelpDeskDocument.CREATOR);
    }

    public static final Creator<ComplaintLog> CREATOR = new Creator<ComplaintLog>() {
        @Override
        public ComplaintLog createFromParcel(Parcel source) {
            return new ComplaintLog(source);
        }

        @Override
        public ComplaintLog[] newArray(int size) {
            return new ComplaintLog[size];
        }
    };
}
