/*
 * Holds one society's settings as Gson reads them from JSON keys, and implements Parcelable so a
 * Society can be passed between Android components. The Parcel constructor reads fields in exactly
 * the order writeToParcel writes them, so adding, removing or reordering a field in one method
 * must be mirrored in the other. Each nullable Integer is preceded by a presence byte, strings are
 * written directly, and ivrEnabled is packed into one byte that keeps its three states.
 */
package com.lorvarel.SunteckReality.model.SocietyNameList;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Society implements Parcelable {

    @SerializedName("id")
    public Integer id;
    @SerializedName("vcall_enabled")
    public Integer vcallEnabled;
    @SerializedName("vcall_token")
    public String vcallToken;
    @SerializedName("project_type")
    public String projectType;
    @SerializedName("vcall_vendor_key")
    public String vcallVendorKey;
    @SerializedName("vcall_sign_key")
    public String vcallSignKey;
    /**
     * A Boolean rather than a boolean, so it can be null as well as true or false, and the parcel
     * encoding below keeps all three states apart.
     */
    @SerializedName("ivr_enabled")
    public Boolean ivrEnabled;
    @SerializedName("ivr_api_key")
    public String ivrApiKey;
    @SerializedName("ivr_name")
    public String ivrName;
    @SerializedName("ivr_caller_id")
    public String ivrCallerId;

    /**
     * Android finds this static field by the name CREATOR to rebuild a Society from a Parcel;
     * newArray only allocates, leaving every slot null.
     */
    public final static Parcelable.Creator<Society> CREATOR = new Creator<Society>() {


        @SuppressWarnings({
                "unchecked"
        })
        public Society createFromParcel(Parcel in) {
            return new Society(in);
        }

        public Society[] newArray(int size) {
            return (new Society[size]);
        }

    };

    /**
     * Must consume the bytes in the order writeToParcel produced them. For example, id 7 arrives
     * as byte 1 then int 7, while a null id arrives as byte 0 alone, so no int is read and the
     * next byte already belongs to vcallEnabled.
     */
    public Society(Parcel in) {
        if (in.readByte() == 0) {
            this.id = null;
        } else {
            this.id = in.readInt();
        }
        if (in.readByte() == 0) {
            this.vcallEnabled = null;
        } else {
            this.vcallEnabled = in.readInt();
        }
        // readString can return null here, because writeString wrote null for a null field.
        this.vcallToken = in.readString();
        this.projectType = in.readString();
        this.vcallVendorKey = in.readString();
        this.vcallSignKey = in.readString();
        byte tmpIvrEnabled = in.readByte();
        // Byte 0 becomes null and 1 becomes true; 2, which writeToParcel uses for false, and any
        // other value become false.
        this.ivrEnabled = tmpIvrEnabled == 0 ? null : tmpIvrEnabled == 1;
        this.ivrApiKey = in.readString();
        this.ivrName = in.readString();
        this.ivrCallerId = in.readString();
    }

    public String getVcallVendorKey() {
        return vcallVendorKey;
    }

    public void setVcallVendorKey(String vcallVendorKey) {
        this.vcallVendorKey = vcallVendorKey;
    }

    public String getVcallSignKey() {
        return vcallSignKey;
    }

    public void setVcallSignKey(String vcallSignKey) {
        this.vcallSignKey = vcallSignKey;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getVcallEnabled() {
        return vcallEnabled;
    }

    public void setVcallEnabled(Integer vcallEnabled) {
        this.vcallEnabled = vcallEnabled;
    }

    public String getVcallToken() {
        return vcallToken;
    }

    public void setVcallToken(String vcallToken) {
        this.vcallToken = vcallToken;
    }

    public String getProjectType() {
        return projectType;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public Boolean getIvrEnabled() {
        return ivrEnabled;
    }

    public void setIvrEnabled(Boolean ivrEnabled) {
        this.ivrEnabled = ivrEnabled;
    }

    public String getIvrApiKey() {
        return ivrApiKey;
    }

    public void setIvrApiKey(String ivrApiKey) {
        this.ivrApiKey = ivrApiKey;
    }

    public String getIvrName() {
        return ivrName;
    }

    public void setIvrName(String ivrName) {
        this.ivrName = ivrName;
    }

    public String getIvrCallerId() {
        return ivrCallerId;
    }

    public void setIvrCallerId(String ivrCallerId) {
        this.ivrCallerId = ivrCallerId;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents to report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The presence byte lets the reader tell a null Integer from a real value, since writeInt
        // cannot carry null.
        if (this.id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.id);
        }
        if (this.vcallEnabled == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.vcallEnabled);
        }
        dest.writeString(this.vcallToken);
        dest.writeString(this.projectType);
        dest.writeString(this.vcallVendorKey);
        dest.writeString(this.vcallSignKey);
        // Encodes null as 0, true as 1 and false as 2, which the constructor decodes back to the
        // same three states.
        dest.writeByte((byte) (ivrEnabled == null ? 0 : ivrEnabled ? 1 : 2));
        dest.writeString(this.ivrApiKey);
        dest.writeString(this.ivrName);
        dest.writeString(this.ivrCallerId);
    }
}
