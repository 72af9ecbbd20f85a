/*
 * Holds one app-status record that Gson fills from JSON through the @SerializedName keys, and
 * carries it between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * share a fixed field order: two nullable Integers, each as a presence byte plus an int, then four
 * nullable Booleans as one byte each, then twelve Strings. CREATOR is what the platform calls to
 * rebuild an instance from that stream. Most other members are plain accessors over the public
 * fields, which callers may also read and write directly.
 */
package com.lorvarel.SunteckReality.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Maintenance implements Parcelable {
    /**
     * The Integer is boxed rather than a plain int, so a JSON key that is missing stays null, and
     * the parcel code keeps that null with a flag byte.
     */
    @SerializedName("id")
    public Integer id;
    @SerializedName("app_id")
    public Integer appId;
    /**
     * The Boolean is boxed, which gives three states (null, true, false). writeToParcel maps these
     * to the bytes 0, 1 and 2.
     */
    @SerializedName("android_maintenance")
    public Boolean androidMaintenance;
    @SerializedName("ios_maintenance")
    public Boolean iosMaintenance;
    @SerializedName("android_force_update")
    public Boolean androidForceUpdate;
    @SerializedName("ios_force_update")
    public Boolean iosForceUpdate;
    /**
     * Version strings are kept exactly as received; nothing in this class parses or compares them.
     */
    @SerializedName("android_current_version")
    public String androidCurrentVersion;
    @SerializedName("ios_current_version")
    public String iosCurrentVersion;
    @SerializedName("created_by")
    public String createdBy;
    @SerializedName("status_image_file_name")
    public String statusImageFileName;
    @SerializedName("status_image_content_type")
    public String statusImageContentType;
    @SerializedName("approval_pending_file_name")
    public String approvalPendingFileName;
    @SerializedName("approval_pending_content_type")
    public String approvalPendingContentType;
    @SerializedName("not_associated_file_name")
    public String notAssociatedFileName;
    @SerializedName("not_associated_content_type")
    public String notAssociatedContentType;
    @SerializedName("file_url")
    public String fileUrl;
    @SerializedName("approval_pending_file_url")
    public String approvalPendingFileUrl;
    @SerializedName("not_associated_file_url")
    public String notAssociatedFileUrl;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A change to either method
     * must be mirrored in the other, or every later field is read from the wrong position.
     */
    public Maintenance(Parcel in) {
        // A presence byte of 0 means null and no int follows; any other byte means the next int is
        // the value. For example, an id of 42 is written as byte 1 then int 42, and it is read
        // back as 42.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        if (in.readByte() == 0) {
            appId = null;
        } else {
            appId = in.readInt();
        }
        byte tmpAndroidMaintenance = in.readByte();
        // Decodes the three-state byte: 0 gives null, 1 gives true, and any other value (normally
        // 2) gives false. For example, a false androidMaintenance is written as 2, and since 2 ==
        // 1 is false it comes back as Boolean.FALSE.
        androidMaintenance = tmpAndroidMaintenance == 0 ? null : tmpAndroidMaintenance == 1;
        byte tmpIosMaintenance = in.readByte();
        iosMaintenance = tmpIosMaintenance == 0 ? null : tmpIosMaintenance == 1;
        byte tmpAndroidForceUpdate = in.readByte();
        androidForceUpdate = tmpAndroidForceUpdate == 0 ? null : tmpAndroidForceUpdate == 1;
        byte tmpIosForceUpdate = in.readByte();
        iosForceUpdate = tmpIosForceUpdate == 0 ? null : tmpIosForceUpdate == 1;
        // readString returns null wherever writeString wrote null, so null Strings survive the
        // round trip unchanged.
        androidCurrentVersion = in.readString();
        iosCurrentVersion = in.readString();
        createdBy = in.readString();
        statusImageFileName = in.readString();
        statusImageContentType = in.readString();
        approvalPendingFileName = in.readString();
        approvalPendingContentType = in.readString();
        notAssociatedFileName = in.readString();
        notAssociatedContentType = in.readString();
        fileUrl = in.readString();
        approvalPendingFileUrl = in.readString();
        notAssociatedFileUrl = in.readString();
    }

    /**
     * Parcelable requires this field. The platform calls createFromParcel to rebuild an instance
     * and newArray to size arrays of them.
     */
    public static final Creator<Maintenance> CREATOR = new Creator<Maintenance>() {
        @Override
        public Maintenance createFromParcel(Parcel in) {
            return new Maintenance(in);
        }

        @Override
        public Maintenance[] newArray(int size) {
            return new Maintenance[size];
        }
    };

    /**
     * Getters return the stored boxed values, so Boolean and Integer results may be null. Unboxing
     * one of them, for example in an if test, then throws a NullPointerException.
     */
    public String getAndroidCurrentVersion() {
        return androidCurrentVersion;
    }

    public Boolean getAndroidForceUpdate() {
        return androidForceUpdate;
    }

    public Boolean getAndroidMaintenance() {
        return androidMaintenance;
    }

    public Integer getAppId() {
        return appId;
    }

    public String getApprovalPendingContentType() {
        return approvalPendingContentType;
    }

    public String getApprovalPendingFileName() {
        return approvalPendingFileName;
    }

    public String getApprovalPendingFileUrl() {
        return approvalPendingFileUrl;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public Integer getId() {
        return id;
    }

    public String getIosCurrentVersion() {
        return iosCurrentVersion;
    }

    public Boolean getIosForceUpdate() {
        return iosForceUpdate;
    }

    public Boolean getIosMaintenance() {
        return iosMaintenance;
    }

    public String getNotAssociatedContentType() {
        return notAssociatedContentType;
    }

    public String getNotAssociatedFileName() {
        return notAssociatedFileName;
    }

    public String getNotAssociatedFileUrl() {
        return notAssociatedFileUrl;
    }

    public String getStatusImageContentType() {
        return statusImageContentType;
    }

    public String getStatusImageFileName() {
        return statusImageFileName;
    }

    /**
     * Setters only assign and do no validation. A null set here is written to the parcel as its
     * null marker and read back as null.
     */
    public void setAndroidCurrentVersion(String androidCurrentVersion) {
        this.androidCurrentVersion = androidCurrentVersion;
    }

    public void setAndroidForceUpdate(Boolean androidForceUpdate) {
        this.androidForceUpdate = androidForceUpdate;
    }

    public void setAndroidMaintenance(Boolean androidMaintenance) {
        this.androidMaintenance = androidMaintenance;
    }

    public void setAppId(Integer appId) {
        this.appId = appId;
    }

    public void setApprovalPendingContentType(String approvalPendingContentType) {
        this.approvalPendingContentType = approvalPendingContentType;
    }

    public void setApprovalPendingFileName(String approvalPendingFileName) {
        this.approvalPendingFileName = approvalPendingFileName;
    }

    public void setApprovalPendingFileUrl(String approvalPendingFileUrl) {
        this.approvalPendingFileUrl = approvalPendingFileUrl;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIosCurrentVersion(String iosCurrentVersion) {
        this.iosCurrentVersion = iosCurrentVersion;
    }

    public void setIosForceUpdate(Boolean iosForceUpdate) {
        this.iosForceUpdate = iosForceUpdate;
    }

    public void setIosMaintenance(Boolean iosMaintenance) {
        this.iosMaintenance = iosMaintenance;
    }

    public void setNotAssociatedContentType(String notAssociatedContentType) {
        this.notAssociatedContentType = notAssociatedContentType;
    }

    public void setNotAssociatedFileName(String notAssociatedFileName) {
        this.notAssociatedFileName = notAssociatedFileName;
    }

    public void setNotAssociatedFileUrl(String notAssociatedFileUrl) {
        this.notAssociatedFileUrl = notAssociatedFileUrl;
    }

    public void setStatusImageContentType(String statusImageContentType) {
        this.statusImageContentType = statusImageContentType;
    }

    public void setStatusImageFileName(String statusImageFileName) {
        this.statusImageFileName = statusImageFileName;
    }

    @Override
    public int describeContents() {
        // Returning 0 means the parceled content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Integer fields are written as a byte 0 for null, or as a byte 1 followed by the int
        // value.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        if (appId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(appId);
        }
        // The nested ternary maps null to 0, true to 1 and false to 2, matching the constructor,
        // which treats 0 as null and only 1 as true.
        dest.writeByte((byte) (androidMaintenance == null ? 0 : androidMaintenance ? 1 : 2));
        dest.writeByte((byte) (iosMaintenance == null ? 0 : iosMaintenance ? 1 : 2));
        dest.writeByte((byte) (androidForceUpdate == null ? 0 : androidForceUpdate ? 1 : 2));
        dest.writeByte((byte) (iosForceUpdate == null ? 0 : iosForceUpdate ? 1 : 2));
        // The twelve Strings follow in the same order the constructor reads them, ending with the
        // three URL fields.
        dest.writeString(androidCurrentVersion);
        dest.writeString(iosCurrentVersion);
        dest.writeString(createdBy);
        dest.writeString(statusImageFileName);
        dest.writeString(statusImageContentType);
        dest.writeString(approvalPendingFileName);
        dest.writeString(approvalPendingContentType);
        dest.writeString(notAssociatedFileName);
        dest.writeString(notAssociatedContentType);
        dest.writeString(fileUrl);
        dest.writeString(approvalPendingFileUrl);
        dest.writeString(notAssociatedFileUrl);
    }
}
