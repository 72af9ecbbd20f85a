/*
 * Wraps an integer code and a list of LockFee entries, decoded from the JSON keys code and
 * lock_fees, and copies both through an Android Parcel. The list moves element by element through
 * LockFee's own writeToParcel and its CREATOR, so LockFee's field order governs the nested data.
 */
package com.lorvarel.SunteckReality.model.modulepermission;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ModulePermission implements Parcelable {

    @SerializedName("code")
    public int code;
    /**
     * Stays null until Gson fills it or setLockFees is called.
     */
    @SerializedName("lock_fees")
    public ArrayList<LockFee> lockFees = null;

    public ModulePermission(Parcel in) {
        code = in.readInt();
        // A list written as null by writeTypedList comes back as null here, not as an empty list.
        lockFees = in.createTypedArrayList(LockFee.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ModulePermission> CREATOR = new Creator<ModulePermission>() {
        @Override
        public ModulePermission createFromParcel(Parcel in) {
            return new ModulePermission(in);
        }

        @Override
        public ModulePermission[] newArray(int size) {
            return new ModulePermission[size];
        }
    };

    public int getCode() {
        return code;
    }

    public ArrayList<LockFee> getLockFees() {
        return lockFees;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setLockFees(ArrayList<LockFee> lockFees) {
        this.lockFees = lockFees;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeInt(code);
        dest.writeTypedList(lockFees);
    }
}
