/*
 * Holds three integers that Gson reads from the JSON keys "d", "h" and "m", and lets them travel
 * between Android components inside a Parcel. Gson fills the public fields by key, while the
 * Parcel constructor and writeToParcel move the same three values in one fixed order: d, h, m.
 */
package com.lorvarel.SunteckReality.model.facility.FacilitySetup;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AbDhm implements Parcelable {
    @SerializedName("d")
    public int d;
    @SerializedName("h")
    public int h;
    @SerializedName("m")
    public int m;

    /**
     * Reads the values back in the order writeToParcel wrote them. A Parcel stores values by
     * position, not by name, so swapping two reads would silently exchange the values.
     */
    public AbDhm(Parcel in) {
        d = in.readInt();
        h = in.readInt();
        m = in.readInt();
    }

    public int getD() {
        return d;
    }

    public void setD(int d) {
        this.d = d;
    }

    public int getH() {
        return h;
    }

    public void setH(int h) {
        this.h = h;
    }

    public int getM() {
        return m;
    }

    public void setM(int m) {
        this.m = m;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(d);
        dest.writeInt(h);
        dest.writeInt(m);
    }

    public static final Creator<AbDhm> CREATOR = new Creator<AbDhm>() {
        @Override
        public AbDhm createFromParcel(Parcel in) {
            return new AbDhm(in);
        }

        @Override
        public AbDhm[] newArray(int size) {
            return new AbDhm[size];
        }
    };
}
