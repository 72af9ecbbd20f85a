/*
 * Carries three integers, filled by Gson from the keys "d", "h" and "m", and passes them through a
 * Parcel. The field layout and Parcel order match AbDhm and CbDhm in this package, but each is its
 * own class with its own CREATOR.
 */
package com.lorvarel.SunteckReality.model.facility.FacilitySetup;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BbDhm implements Parcelable {
    @SerializedName("d")
    public int d;
    @SerializedName("h")
    public int h;
    @SerializedName("m")
    public int m;

    public BbDhm(Parcel in) {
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
        // Writes three ints in the order d, h, m. The constructor must read them in exactly this
        // order, because the Parcel keeps no field names.
        dest.writeInt(d);
        dest.writeInt(h);
        dest.writeInt(m);
    }

    /**
     * Rebuilds a BbDhm through the Parcel constructor. newArray only allocates an array of null
     * slots, which typed array reads then fill.
     */
    public static final Parcelable.Creator<BbDhm> CREATOR = new Parcelable.Creator<BbDhm>() {
        @Override
        public BbDhm createFromParcel(Parcel in) {
            return new BbDhm(in);
        }

        @Override
        public BbDhm[] newArray(int size) {
            return new BbDhm[size];
        }
    };
}
