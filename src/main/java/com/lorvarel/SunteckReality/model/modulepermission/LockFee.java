/*
 * Holds one fee entry that Gson decodes from JSON, with each field bound to its JSON key by
 * SerializedName, and copies that entry through an Android Parcel. writeToParcel writes the fields
 * in a fixed order and the Parcel constructor reads them back in that same order. The two methods
 * must therefore change together. ModulePermission carries a list of these entries and rebuilds
 * each one through CREATOR.
 */
package com.lorvarel.SunteckReality.model.modulepermission;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LockFee implements Parcelable{

    @SerializedName("id")
    public int id;
    @SerializedName("module")
    public String module;
    @SerializedName("fee_for")
    public String feeFor;
    @SerializedName("fee_for_id")
    public int feeForId;
    /**
     * The rate is held as a float, so a JSON number with more digits than a float holds is rounded
     * when decoded, and writeFloat copies that rounded value.
     */
    @SerializedName("rate")
    public float rate;
    @SerializedName("fee_type")
    public String feeType;
    /**
     * The parcel carries this flag as a single byte.
     */
    @SerializedName("active")
    public boolean active;
    /**
     * The start and end dates stay as the raw JSON strings, and nothing in this class parses them.
     */
    @SerializedName("start_date")
    public String startDate;
    @SerializedName("end_date")
    public String endDate;
    @SerializedName("updated_by")
    public int updatedBy;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("updated_at")
    public String updatedAt;
    /**
     * Because this field is typed Object, Gson fills it with a generic shape that depends on the
     * JSON: a number becomes a Double, an object becomes a map and an array becomes a list.
     */
    @SerializedName("maxx")
    public Object maxx;
    @SerializedName("cca_sub_account")
    public String ccaSubAccount;
    @SerializedName("visible")
    public boolean visible;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A Parcel stores no field
     * names, so one read out of turn shifts every later read onto the wrong bytes.
     */
    public LockFee(Parcel in) {
        id = in.readInt();
        module = in.readString();
        feeFor = in.readString();
        feeForId = in.readInt();
        rate = in.readFloat();
        feeType = in.readString();
        // Any nonzero byte reads as true, and writeToParcel only ever writes 1 or 0.
        active = in.readByte() != 0;
        startDate = in.readString();
        endDate = in.readString();
        updatedBy = in.readInt();
        createdAt = in.readString();
        updatedAt = in.readString();
        ccaSubAccount = in.readString();
        visible = in.readByte() != 0;
    }

    /**
     * Returning zero declares that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform finds this public static field by its name when it rebuilds instances. newArray
     * only allocates: a size of 3 gives an array of three null slots.
     */
    public static final Creator<LockFee> CREATOR = new Creator<LockFee>() {
        @Override
        public LockFee createFromParcel(Parcel in) {
            return new LockFee(in);
        }

        @Override
        public LockFee[] newArray(int size) {
            return new LockFee[size];
        }
    };

    public String getCcaSubAccount() {
        return ccaSubAccount;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getFeeFor() {
        return feeFor;
    }

    public int getFeeForId() {
        return feeForId;
    }

    public String getFeeType() {
        return feeType;
    }

    public int getId() {
        return id;
    }

    public Object getMaxx() {
        return maxx;
    }

    public String getModule() {
        return module;
    }

    public float getRate() {
        return rate;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public int getUpdatedBy() {
        return updatedBy;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setCcaSubAccount(String ccaSubAccount) {
        this.ccaSubAccount = ccaSubAccount;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setFeeFor(String feeFor) {
        this.feeFor = feeFor;
    }

    public void setFeeForId(int feeForId) {
        this.feeForId = feeForId;
    }

    public void setFeeType(String feeType) {
        this.feeType = feeType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMaxx(Object maxx) {
        this.maxx = maxx;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUpdatedBy(int updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Mirrors the Parcel constructor with the same fields, order and types. writeString accepts
     * null, and the matching readString returns null.
     */
    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeInt(id);
        dest.writeString(module);
        dest.writeString(feeFor);
        dest.writeInt(feeForId);
        dest.writeFloat(rate);
        dest.writeString(feeType);
        // true is written as byte 1 and false as byte 0, matching the != 0 test on the read side.
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeInt(updatedBy);
        dest.writeString(createdAt);
        dest.writeString(updatedAt);
        dest.writeString(ccaSubAccount);
        dest.writeByte((byte) (visible ? 1 : 0));
    }
}
