/*
 * Holds one saved visitor as Gson maps it from JSON, and carries it through a Parcel. The Parcel
 * constructor and writeToParcel must agree on order. The id comes first through readValue and
 * writeValue because it is a nullable Integer, then the six strings follow in declaration order.
 */
package com.lorvarel.SunteckReality.model.expectedVisitor.Favourite;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A favourite visitor of the user (favourite_visitors.json), passed to the guest form to re-invite.
 */
public class FavouriteVisitors implements Parcelable {

    /**
     * Boxed so that a missing id stays null, and the parcel code keeps that null.
     */
    @SerializedName("id")
    public Integer id;
    @SerializedName("guest_name")
    public String guestName;
    @SerializedName("guest_number")
    public String guestNumber;
    @SerializedName("guest_vehicle_number")
    public String guestVehicleNumber;
    @SerializedName("visit_purpose")
    public String visitPurpose;
    @SerializedName("guest_type")
    public String guestType;
    @SerializedName("visitor_image_url")
    public String visitorImageUrl;

    /**
     * Android calls this to rebuild instances from a Parcel, for example when one is read back out
     * of an Intent extra.
     */
    public final static Parcelable.Creator<FavouriteVisitors> CREATOR = new Creator<FavouriteVisitors>() {
        public FavouriteVisitors createFromParcel(Parcel in) {
            return new FavouriteVisitors(in);
        }

        public FavouriteVisitors[] newArray(int size) {
            return (new FavouriteVisitors[size]);
        }
    };

    public FavouriteVisitors() {
    }

    /**
     * Each read must line up with the write at the same position in writeToParcel. Adding a field
     * on one side only would shift every later string, so guestNumber could land in guestName.
     */
    public FavouriteVisitors(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.guestName = in.readString();
        this.guestNumber = in.readString();
        this.guestVehicleNumber = in.readString();
        this.visitPurpose = in.readString();
        this.guestType = in.readString();
        this.visitorImageUrl = in.readString();
    }

    public Integer getId() {
        return id;
    }

    public String getGuestName() {
        return guestName;
    }

    public String getGuestNumber() {
        return guestNumber;
    }

    public String getGuestVehicleNumber() {
        return guestVehicleNumber;
    }

    public String getVisitPurpose() {
        return visitPurpose;
    }

    public String getGuestType() {
        return guestType;
    }

    public String getVisitorImageUrl() {
        return visitorImageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag before the value, which readValue in the constructor needs.
        // writeInt here would break that read and could not carry null.
        dest.writeValue(id);
        dest.writeString(guestName);
        dest.writeString(guestNumber);
        dest.writeString(guestVehicleNumber);
        dest.writeString(visitPurpose);
        dest.writeString(guestType);
        dest.writeString(visitorImageUrl);
    }
}
