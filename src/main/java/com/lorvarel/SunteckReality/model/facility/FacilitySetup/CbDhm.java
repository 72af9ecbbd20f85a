/*
 * Stores three integers taken by Gson from the keys "d", "h" and "m", and sends them through a
 * Parcel. writeToParcel writes d, h and m as ints, and the Parcel constructor reads them back in
 * the same sequence, so both sides must change together.
 */
package com.lorvarel.SunteckReality.model.facility.FacilitySetup;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CbDhm implements Parcelable {
    @SerializedName("d")
    public int d;
    @SerializedName("h")
    public int h;
    @SerializedName("m")
    public int m;

    /**
     * Reading in any order other than d, h, m would misassign the values. For example, with d=2,
     * h=5, m=30 written, reading h first would set h to 2.
     */
    public CbDhm(Parcel in) {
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

    /**
     * Used by Parcel and Bundle readers to turn the written ints back into a CbDhm through the
     * constructor above.
     */
    public static final Parcelable.Creator<CbDhm> CREATOR = new Parcelable.Creator<CbDhm>() {
        @Override
        public CbDhm createFromParcel(Parcel in) {
            return new CbDhm(in);
        }

        @Override
        public CbDhm[] newArray(int size) {
            return new CbDhm[size];
        }
    };
}
