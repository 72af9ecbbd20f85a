/*
 * Carries only a society status String, mapped by Gson from the status key and made Parcelable so
 * it can travel inside UserFlat. writeToParcel writes that single string, and the Parcel
 * constructor reads it back; a null status round-trips as null.
 */
package com.lorvarel.SunteckReality.model.userSocietyFlat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserSociety implements Parcelable {

    @SerializedName("status")
    public String status;


    public UserSociety(Parcel in){
        status = in.readString();
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
    }

    public static final Creator<UserSociety> CREATOR = new Creator<UserSociety>() {

        @Override
        public UserSociety createFromParcel(Parcel source) {
            return new UserSociety(source);
        }

        @Override
        public UserSociety[] newArray(int size) {
            return new UserSociety[size];
        }
    };

}
