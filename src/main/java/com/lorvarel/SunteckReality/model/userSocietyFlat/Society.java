package com.lorvarel.SunteckReality.model.userSocietyFlat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A society (building) as the flat, group and gate replies carry it. Gson reads it from JSON, and
 * it travels between screens as a Parcelable.
 */
public class Society implements Parcelable {
    @SerializedName("id")
    public int id;
    @SerializedName("building_name")
    public String buildingName;
    @SerializedName("address1")
    public String address1;
    @SerializedName("address2")
    public String address2;
    @SerializedName("city")
    public String city;
    @SerializedName("postcode")
    public String postcode;
    @SerializedName("state")
    public String state;
    @SerializedName("state_id")
    public int stateId;
    @SerializedName("url")
    public String url;
    @SerializedName("osr_subscription")
    public String osrSubscription;

    public Society() {
    }

    public Society(Parcel in) {
        id = in.readInt();
        buildingName = in.readString();
        address1 = in.readString();
        address2 = in.readString();
        city = in.readString();
        postcode = in.readString();
        state = in.readString();
        stateId = in.readInt();
        url = in.readString();
        osrSubscription = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(buildingName);
        dest.writeString(address1);
        dest.writeString(address2);
        dest.writeString(city);
        dest.writeString(postcode);
        dest.writeString(state);
        dest.writeInt(stateId);
        dest.writeString(url);
        dest.writeString(osrSubscription);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Society> CREATOR = new Creator<Society>() {
        @Override
        public Society createFromParcel(Parcel in) {
            return new Society(in);
        }

        @Override
        public Society[] newArray(int size) {
            return new Society[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getCity() {
        return city;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getState() {
        return state;
    }

    public int getStateId() {
        return stateId;
    }

    public String getUrl() {
        return url;
    }

    public String getOsrSubscription() {
        return osrSubscription;
    }
}
