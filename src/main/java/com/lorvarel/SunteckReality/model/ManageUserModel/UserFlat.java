/*
 * Model for a user's flat, filled from JSON by Gson and passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the same fields in the same
 * order, since a Parcel carries no field names. Only id and the six String fields are parcelled;
 * societyFlat and intercom are not, so they are null in a copy rebuilt from a Parcel.
 */
package com.lorvarel.SunteckReality.model.ManageUserModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserFlat implements Parcelable
{

@SerializedName("residence_type")
public String residenceType;
@SerializedName("flat")
public String flat;
@SerializedName("block")
public String block;
@SerializedName("id")
public Integer id;
@SerializedName("ownership")
public String ownership;
@SerializedName("landline")
public String landline;
@SerializedName("society_flat")
public SocietyFlat societyFlat;
@SerializedName("lives_here")
public String livesHere;
@SerializedName("intercom")
public Object intercom;

/**
 * Reads a presence byte before id: 0 means null, and any other value means an int follows. With no
 * no-argument constructor here, Gson does not call this when deserializing.
 */
public UserFlat(Parcel in) {
if (in.readByte() == 0) {
id = null;
} else {
id = in.readInt();
}
flat = in.readString();
block = in.readString();
residenceType = in.readString();
ownership = in.readString();
landline = in.readString();
livesHere = in.readString();
}

/**
 * Android uses this to rebuild instances and arrays when unparcelling; it must stay public, static
 * and named CREATOR.
 */
public static final Creator<UserFlat> CREATOR = new Creator<UserFlat>() {
@Override
public UserFlat createFromParcel(Parcel in) {
return new UserFlat(in);
}

@Override
public UserFlat[] newArray(int size) {
return new UserFlat[size];
}
};

public String getResidenceType() {
return residenceType;
}

public void setResidenceType(String residenceType) {
this.residenceType = residenceType;
}

public String getFlat() {
return flat;
}

public void setFlat(String flat) {
this.flat = flat;
}

public String getBlock() {
return block;
}

public void setBlock(String block) {
this.block = block;
}

public Integer getId() {
return id;
}

public void setId(Integer id) {
this.id = id;
}

public String getOwnership() {
return ownership;
}

public void setOwnership(String ownership) {
this.ownership = ownership;
}

public String getLandline() {
return landline;
}

public void setLandline(String landline) {
this.landline = landline;
}

public SocietyFlat getSocietyFlat() {
return societyFlat;
}

public void setSocietyFlat(SocietyFlat societyFlat) {
this.societyFlat = societyFlat;
}

public String getLivesHere() {
return livesHere;
}

public void setLivesHere(String livesHere) {
this.livesHere = livesHere;
}

public Object getIntercom() {
return intercom;
}

public void setIntercom(Object intercom) {
this.intercom = intercom;
}

@Override
public int describeContents() {
    return 0;
}

@Override
public void writeToParcel(Parcel dest, int flags) {
    // A null boxed id cannot be written as a plain int, so a flag byte goes first; for example, id
    // 42 writes 1 then 42, and null writes only 0.
    if (id == null) {
        dest.writeByte((byte) 0);
    } else {
        dest.writeByte((byte) 1);
        dest.writeInt(id);
    }
    dest.writeString(flat);
    dest.writeString(block);
    dest.writeString(residenceType);
    dest.writeString(ownership);
    dest.writeString(landline);
    dest.writeString(livesHere);
}
}
