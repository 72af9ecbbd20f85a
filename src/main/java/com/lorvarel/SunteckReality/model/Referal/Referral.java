/*
 * Represents one referral entry that Gson fills from JSON and that Android can pass between
 * components as a Parcel. writeToParcel emits the fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order. The two lists must
 * therefore change together. Each of the two nullable Integer fields is preceded by a one-byte
 * presence flag.
 */
package com.lorvarel.SunteckReality.model.Referal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Referral implements Parcelable {

    @SerializedName("id")
    public Integer id;
    @SerializedName("user_id")
    public Integer userId;
    @SerializedName("ref_phone")
    public String refPhone;
    @SerializedName("ref_name")
    public String refName;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("updated_at")
    public String updatedAt;
    @SerializedName("project_name")
    public String projectName;
    @SerializedName("status")
    public String status;
    @SerializedName("lead_stage")
    public String leadStage;
    /**
     * Declared Object, so Gson stores whatever JSON value appears, such as a String, a Double for
     * a number, or a Map for an object. writeToParcel passes it to writeValue, which throws for
     * any type Parcel cannot marshal.
     */
    @SerializedName("project_reference_id")
    public Object projectReferenceId;


    public Referral(Parcel in) {
        // A flag byte of 0 means the writer saw null, and any other value means an int follows.
        // Example: bytes 1 then 5 give id 5, while a lone 0 gives null and no int is read.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        if (in.readByte() == 0) {
            userId = null;
        } else {
            userId = in.readInt();
        }
        refPhone = in.readString();
        refName = in.readString();
        createdAt = in.readString();
        updatedAt = in.readString();
        projectName = in.readString();
        status = in.readString();
        leadStage = in.readString();
        // readValue needs a class loader to rebuild whatever type writeValue recorded for this
        // field.
        projectReferenceId = in.readValue(Referral.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The null check is needed because writeInt takes a primitive, and unboxing null would
        // throw NullPointerException.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        if (userId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(userId);
        }
        // writeString accepts null and readString returns it as null, so the String fields need no
        // flag.
        dest.writeString(refPhone);
        dest.writeString(refName);
        dest.writeString(createdAt);
        dest.writeString(updatedAt);
        dest.writeString(projectName);
        dest.writeString(status);
        dest.writeString(leadStage);
        dest.writeValue(projectReferenceId);
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild a Referral from a Parcel;
     * newArray creates arrays of the given size.
     */
    public static final Creator<Referral> CREATOR = new Creator<Referral>() {
        @Override
        public Referral createFromParcel(Parcel in) {
            return new Referral(in);
        }

        @Override
        public Referral[] newArray(int size) {
            return new Referral[size];
        }
    };

    public String getCreatedAt() {
        return createdAt;
    }

    public Integer getId() {
        return id;
    }

    public String getLeadStage() {
        return leadStage;
    }

    public String getProjectName() {
        return projectName;
    }

    public Object getProjectReferenceId() {
        return projectReferenceId;
    }

    public String getRefName() {
        return refName;
    }

    public String getRefPhone() {
        return refPhone;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLeadStage(String leadStage) {
        this.leadStage = leadStage;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setProjectReferenceId(Object projectReferenceId) {
        this.projectReferenceId = projectReferenceId;
    }

    public void setRefName(String refName) {
        this.refName = refName;
    }

    public void setRefPhone(String refPhone) {
        this.refPhone = refPhone;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
