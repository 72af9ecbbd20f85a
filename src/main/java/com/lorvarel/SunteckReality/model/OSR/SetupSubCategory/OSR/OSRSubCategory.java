/*
 * Holds the list of OsrSubCategory entries that Gson fills from the osr_sub_categories key, and
 * implements Parcelable so the holder can be put into an Android Bundle or Intent.
 */
package com.lorvarel.SunteckReality.model.OSR.SetupSubCategory.OSR;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvarel.SunteckReality.model.OSR.SetupSubCategory.OsrSubCategory;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OSRSubCategory implements Parcelable {

    @SerializedName("osr_sub_categories")
    public ArrayList<OsrSubCategory> osrSubCategories = null;



    /**
     * Android finds this static CREATOR field by name when unparcelling, so it must stay public
     * static final. createFromParcel delegates to the Parcel constructor, and newArray returns an
     * array of the requested size with every slot null.
     */
    public static final Creator<OSRSubCategory> CREATOR = new Creator<OSRSubCategory>() {
        @Override
        public OSRSubCategory createFromParcel(Parcel in) {
            return new OSRSubCategory(in);

        }

        @Override
        public OSRSubCategory[] newArray(int size) {
            return new OSRSubCategory[size];
        }
    };

    public ArrayList<OsrSubCategory> getOsrSubCategories() {
        return osrSubCategories;
    }

    public void setOsrSubCategories(ArrayList<OsrSubCategory> osrSubCategories) {
        this.osrSubCategories = osrSubCategories;
    }

    public OSRSubCategory(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * Returning 0 declares that the parcelled content holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
