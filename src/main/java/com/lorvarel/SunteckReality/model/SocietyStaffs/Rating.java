package com.lorvarel.SunteckReality.model.SocietyStaffs;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One rating of a staff member as listed in the staff detail reply: a UserRating plus the flat
 * of the reviewer.
 */
public class Rating extends UserRating {

    @SerializedName("flat_name")
    public String flatName;

    public final static Parcelable.Creator<Rating> CREATOR = new Creator<Rating>() {
        public Rating createFromParcel(Parcel in) {
            return new Rating(in);
        }

        public Rating[] newArray(int size) {
            return (new Rating[size]);
        }
    };

    public Rating(Parcel in) {
        super(in);
        this.flatName = in.readString();
    }

    public String getFlatName() {
        return flatName;
    }

    public void setFlatName(String flatName) {
        this.flatName = flatName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(flatName);
    }
}
