/*
 * Describes one flat of a user, mapped by Gson from JSON keys such as flat, block and intercom,
 * and passed between Android components as a Parcelable. writeToParcel and the private Parcel
 * constructor move the seven fields in one fixed sequence, and CREATOR hands that constructor to
 * the framework, so a new field must go into both methods at the same position.
 */
package com.lorvarel.SunteckReality.model.usermodel.myGroups;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserFlat implements Parcelable {

    @SerializedName("id")
    public int id;

    @SerializedName("flat")
    public String flat;

    @SerializedName("block")
    public String block;

    @SerializedName("residence_type")
    public String residenceType;

    @SerializedName("ownership")
    public String ownership;

    @SerializedName("intercom")
    public int intercom;

    @SerializedName("landline")
    public String landline;

    public String getBlock() {
        return block;
    }

    public String getFlat() {
        return flat;
    }

    public int getId() {
        return id;
    }

    public int getIntercom() {
        return intercom;
    }

    public String getLandline() {
        return landline;
    }

    public String getOwnership() {
        return ownership;
    }

    public String getResidenceType() {
        return residenceType;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public void setFlat(String flat) {
        this.flat = flat;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntercom(int intercom) {
        this.intercom = intercom;
    }

    public void setLandline(String landline) {
        this.landline = landline;
    }

    public void setOwnership(String ownership) {
        this.ownership = ownership;
    }

    public void setResidenceType(String residenceType) {
        this.residenceType = residenceType;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor, the only special content this
        // flag reports.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes fields in the sequence the Parcel constructor reads them; a Parcel stores no
        // field names, so swapping two writes would, for example, put the block into flat on the
        // reading side.
        dest.writeInt(this.id);
        dest.writeString(this.flat);
        dest.writeString(this.block);
        dest.writeString(this.residenceType);
        dest.writeString(this.ownership);
        dest.writeInt(this.intercom);
        dest.writeString(this.landline);
    }

    /**
     * Private so that instances rebuilt from a Parcel come only through CREATOR; a null string
     * written earlier reads back as null.
     */
    private UserFlat(Parcel in) {
        this.id = in.readInt();
        this.flat = in.readString();
        this.block = in.readString();
        this.residenceType = in.readString();
        this.ownership = in.readString();
        this.intercom = in.readInt();
        this.landline = in.readString();

    }

    /**
     * Android finds this public static field by the name CREATOR when unparceling the class,
     * including inside UserSociety.
     */
    public static final Creator<UserFlat> CREATOR = new Creator<UserFlat>() {

        @Override
        public UserFlat createFromParcel(Parcel source) {
            return new UserFlat(source);
        }

        @Override
        public UserFlat[] newArray(int size) {
            return new UserFlat[size];
        }

    };
}
