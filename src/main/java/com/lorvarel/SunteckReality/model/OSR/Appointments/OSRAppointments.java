/*
 * Gson-mapped response holding an int code and the list of appointments under osr_appointments.
 * writeToParcel flattens it as the code followed by the typed list, and the Parcel constructor,
 * reached through CREATOR, reads them back in that order, rebuilding each appointment through
 * OsrAppointment.CREATOR.
 */
package com.lorvarel.SunteckReality.model.OSR.Appointments;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OSRAppointments implements Parcelable {

    @SerializedName("code")
    public int code;
    /**
     * Null when the key is missing; writeTypedList records a null list as a length of -1 and
     * createTypedArrayList turns that back into null, so null survives a parcel round trip while
     * an empty list stays empty.
     */
    @SerializedName("osr_appointments")
    public ArrayList<OsrAppointment> osrAppointments = null;

    public final static Parcelable.Creator<OSRAppointments> CREATOR = new Creator<OSRAppointments>() {

        @SuppressWarnings({
                "unchecked"
        })
        public OSRAppointments createFromParcel(Parcel in) {
            return new OSRAppointments(in);
        }

        public OSRAppointments[] newArray(int size) {
            return (new OSRAppointments[size]);
        }

    };

    public OSRAppointments(Parcel in) {
        this.code = in.readInt();
        this.osrAppointments = in.createTypedArrayList(OsrAppointment.CREATOR);
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ArrayList<OsrAppointment> getOsrAppointments() {
        return osrAppointments;
    }

    public void setOsrAppointments(ArrayList<OsrAppointment> osrAppointments) {
        this.osrAppointments = osrAppointments;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeTypedList(osrAppointments);
    }

}
