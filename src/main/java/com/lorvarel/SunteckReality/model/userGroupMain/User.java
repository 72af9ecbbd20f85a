/*
 * Holds one user's profile fields, which Gson decodes from JSON keys through SerializedName, and
 * copies them through an Android Parcel one field at a time. Groupmember nests a single User and a
 * list of them. It depends on CREATOR and writeToParcel here, so the constructor's read order and
 * writeToParcel's write order must stay identical.
 */
package com.lorvarel.SunteckReality.model.userGroupMain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class User implements Parcelable{

    @SerializedName("id")
    public int id;
    @SerializedName("spree_api_key")
    public String spreeApiKey;
    @SerializedName("email")
    public String email;
    @SerializedName("firstname")
    public String firstname;
    @SerializedName("lastname")
    public String lastname;
    @SerializedName("mobile")
    public String mobile;
    /**
     * The coordinates are floats, which keep about seven significant digits, so a value such as
     * 19.123456789 is stored roughly as 19.123457.
     */
    @SerializedName("latitude")
    public float latitude;
    @SerializedName("longitude")
    public float longitude;
    @SerializedName("url")
    public String url;
    @SerializedName("medium")
    public String medium;
    @SerializedName("thumb")
    public String thumb;
    /**
     * Because this field is typed Object, Gson fills it with a generic value that depends on the
     * JSON, for example a Double for a number or a map for an object.
     */
    @SerializedName("zomatotoken")
    public Object zomatotoken;

    /**
     * The read order is id, then the five strings from spreeApiKey to mobile, then the two floats,
     * then the three image strings. Any change here must be matched in writeToParcel.
     */
    public User(Parcel in) {
        id = in.readInt();
        spreeApiKey = in.readString();
        email = in.readString();
        firstname = in.readString();
        lastname = in.readString();
        mobile = in.readString();
        latitude = in.readFloat();
        longitude = in.readFloat();
        url = in.readString();
        medium = in.readString();
        thumb = in.readString();
    }

    /**
     * Groupmember uses this field in two places: createTypedArrayList calls it for each list
     * element, and readParcelable calls it for the single nested user.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    public String getEmail() {
        return email;
    }

    public String getFirstname() {
        return firstname;
    }

    public int getId() {
        return id;
    }

    public String getLastname() {
        return lastname;
    }

    public float getLatitude() {
        return latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public String getMedium() {
        return medium;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSpreeApiKey() {
        return spreeApiKey;
    }

    public String getThumb() {
        return thumb;
    }

    public String getUrl() {
        return url;
    }

    public Object getZomatotoken() {
        return zomatotoken;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSpreeApiKey(String spreeApiKey) {
        this.spreeApiKey = spreeApiKey;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setZomatotoken(Object zomatotoken) {
        this.zomatotoken = zomatotoken;
    }

    /**
     * Returning zero declares that no file descriptors are carried.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the exact order the Parcel constructor reads. A null string is written as a marker
     * that readString turns back into null.
     */
    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeInt(id);
        dest.writeString(spreeApiKey);
        dest.writeString(email);
        dest.writeString(firstname);
        dest.writeString(lastname);
        dest.writeString(mobile);
        // Floats are written as four raw bytes, so they read back unchanged with no further
        // rounding.
        dest.writeFloat(latitude);
        dest.writeFloat(longitude);
        dest.writeString(url);
        dest.writeString(medium);
        dest.writeString(thumb);
    }
}
