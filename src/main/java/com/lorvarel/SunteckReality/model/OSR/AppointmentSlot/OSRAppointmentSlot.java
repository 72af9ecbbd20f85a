/*
 * Gson-mapped wrapper around the list of schedules found under the JSON key osr_schedules; it
 * implements Parcelable, and the Android framework rebuilds instances through its CREATOR.
 */
package com.lorvarel.SunteckReality.model.OSR.AppointmentSlot;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OSRAppointmentSlot implements Parcelable
{

    /**
     * Stays null when the response has no osr_schedules key or sends it as null, so callers must
     * null-check; the getter hands out this same list, not a copy.
     */
    @SerializedName("osr_schedules")
    public ArrayList<OsrSchedule> osrSchedules = null;
    public final static Parcelable.Creator<OSRAppointmentSlot> CREATOR = new Parcelable.Creator<OSRAppointmentSlot>()
    {
        @SuppressWarnings({"unchecked"})

        public OSRAppointmentSlot createFromParcel(Parcel in) {
            return new OSRAppointmentSlot(in);
        }

        public OSRAppointmentSlot[] newArray(int size) {
            return (new OSRAppointmentSlot[size]);
        }

    };

    public OSRAppointmentSlot(Parcel in) {
    }

    public ArrayList<OsrSchedule> getOsrSchedules() {
        return osrSchedules;
    }

    public void setOsrSchedules(ArrayList<OsrSchedule> osrSchedules) {
        this.osrSchedules = osrSchedules;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {

    }

}
