/*
 * Wraps the list of staff members from the "society_staffs" key and carries it across a Parcel.
 * Parcelling writes a count and then a fixed triple of values for each member. Every other
 * SocietyStaff field is dropped, so after unparcelling, fields such as mobile or workType are
 * null.
 */
package com.lorvarel.SunteckReality.model.AdminSocietyStaffAssign;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The staff-assignment reply ("society_staffs"), parcelled to the status-update dialogs. Each
 * staff member crosses the parcel as id, first name and last name.
 */
public class SocietyStaffAssign implements Parcelable {

    public static final Creator<SocietyStaffAssign> CREATOR = new Creator<SocietyStaffAssign>() {
        @Override
        public SocietyStaffAssign createFromParcel(Parcel in) {
            return new SocietyStaffAssign(in);
        }

        @Override
        public SocietyStaffAssign[] newArray(int size) {
            return new SocietyStaffAssign[size];
        }
    };

    /**
     * Starts as an empty list for instances made with new; Gson can still replace it with the JSON
     * value, including null.
     */
    @SerializedName("society_staffs")
    public ArrayList<SocietyStaff> societyStaffs = new ArrayList<SocietyStaff>();

    public SocietyStaffAssign() {
    }

    /**
     * Reads the count, then the same id, first name and last name triples that writeToParcel
     * wrote, building fresh SocietyStaff objects. For example, a count of 2 is followed by six
     * values.
     */
    public SocietyStaffAssign(Parcel in) {
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            SocietyStaff staff = new SocietyStaff();
            // readValue pairs with writeValue, so a null id comes back as null instead of
            // throwing.
            staff.id = (Integer) in.readValue(Integer.class.getClassLoader());
            staff.firstName = in.readString();
            staff.lastName = in.readString();
            societyStaffs.add(staff);
        }
    }

    public ArrayList<SocietyStaff> getSocietyStaffs() {
        return societyStaffs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as count 0; the reading side then leaves the field-initialised
        // list empty.
        int size = societyStaffs == null ? 0 : societyStaffs.size();
        dest.writeInt(size);
        for (int i = 0; i < size; i++) {
            SocietyStaff staff = societyStaffs.get(i);
            dest.writeValue(staff.id);
            dest.writeString(staff.firstName);
            dest.writeString(staff.lastName);
        }
    }
}
