/*
 * Holds one user's profile fields, decoded by Gson from the same JSON keys that User uses, and
 * copies them through an Android Parcel. Usergroup uses this type for its owner field. The Parcel
 * constructor and writeToParcel must list the same fields in the same order, because a Parcel
 * stores values with no names. Both classes have the same field layout, but they are separate
 * types, so a parcel written by one is rebuilt only through that class's own CREATOR.
 */
package com.lorvarel.SunteckReality.model.userGroupMain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class User_ implements Parcelable{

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
     * The coordinates are floats, which keep about seven significant digits, so 72.87654321 is
     * held roughly as 72.876541.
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
     * Because this field is typed Object, Gson fills it with whatever generic shape the JSON
     * carries, for example a Double for a number or a map for an object.
     */
    @SerializedName("zomatotoken")
    public Object zomatotoken;

    /**
     * The read order is one int, five strings, two floats and then three strings. Reading any of
     * them out of turn would shift every later field onto the wrong bytes.
     */
    public User_(Parcel in) {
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
     * The platform finds this public static field by its name. newArray only allocates, so a size
     * of 2 yields two null slots.
     */
    public static final Creator<User_> CREATOR = new Creator<User_>() {
        @Override
        public User_ createFromParcel(Parcel in) {
            return new User_(in);
        }

        @Override
        public User_[] newArray(int size) {
            return new User_[size];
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
     * Mirrors the Parcel constructor exactly. A null string is written as a marker that readString
     * turns back into null.
     */
    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeInt(id);
        dest.writeString(spreeApiKey);
        dest.writeString(email);
        dest.writeString(firstname);
        dest.writeString(lastname);
        dest.writeString(mobile);
        dest.writeFloat(latitude);
        dest.writeFloat(longitude);
        dest.writeString(url);
        dest.writeString(medium);
        dest.writeString(thumb);
    }
}
