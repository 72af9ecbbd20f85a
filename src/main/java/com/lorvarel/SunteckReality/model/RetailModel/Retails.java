/*
 * Holds the top-level response: an int code and the business listings, made Parcelable so the
 * whole set can be passed between components. writeToParcel writes the code and then the list.
 * Each listing is flattened by BusinessDirectory and its gallery by GalleryImage, and the Parcel
 * constructor reads everything back in the same nested order.
 */
package com.lorvarel.SunteckReality.model.RetailModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Retails implements Parcelable {

    public static final Creator<Retails> CREATOR = new Creator<Retails>() {
        @Override
        public Retails createFromParcel(Parcel in) {
            return new Retails(in);
        }

        @Override
        public Retails[] newArray(int size) {
            return new Retails[size];
        }
    };
    @SerializedName("code")
    public int code;
    @SerializedName("business_directories")
    public ArrayList<BusinessDirectory> businessDirectories = null;

    public Retails(Parcel in) {
        code = in.readInt();
        // A list written as null comes back as null, so callers still need a null check after
        // unparceling.
        businessDirectories = in.createTypedArrayList(BusinessDirectory.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeTypedList(businessDirectories);
    }

    public ArrayList<BusinessDirectory> getBusinessDirectories() {
        return businessDirectories;
    }

    public void setBusinessDirectories(ArrayList<BusinessDirectory> businessDirectories) {
        this.businessDirectories = businessDirectories;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
