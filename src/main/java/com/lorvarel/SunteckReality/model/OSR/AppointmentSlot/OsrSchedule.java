/*
 * Holds one schedule entry with ids, a start and an end time split into hour and minute ints, one
 * int per weekday, an active int and two timestamp strings, filled by Gson from the JSON keys in
 * the annotations. The object can also be flattened to an Android Parcel and rebuilt:
 * writeToParcel writes 15 ints then 2 strings, and the Parcel constructor reads that same sequence
 * back, reached by the framework through CREATOR. Getters and setters only read and assign the
 * public fields.
 */
package com.lorvarel.SunteckReality.model.OSR.AppointmentSlot;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OsrSchedule implements Parcelable{

    @SerializedName("id")
    public int id;
    @SerializedName("society_id")
    public int societyId;
    @SerializedName("osr_category_id")
    public int osrCategoryId;
    /**
     * Hour and minute come as separate ints with no range check here; a window from 9:30 to 11:00
     * arrives as startHour 9, startMinute 30, endHour 11, endMinute 0.
     */
    @SerializedName("start_hour")
    public int startHour;
    @SerializedName("start_minute")
    public int startMinute;
    @SerializedName("end_hour")
    public int endHour;
    @SerializedName("end_minute")
    public int endMinute;
    /**
     * One int per weekday, copied as delivered; nothing in this class checks these values or gives
     * them a meaning.
     */
    @SerializedName("mon")
    public int mon;
    @SerializedName("tue")
    public int tue;
    @SerializedName("wed")
    public int wed;
    @SerializedName("thu")
    public int thu;
    @SerializedName("fri")
    public int fri;
    @SerializedName("sat")
    public int sat;
    @SerializedName("sun")
    public int sun;
    @SerializedName("active")
    public int active;
    /**
     * Declared as Object, so Gson stores whatever JSON value it finds: null, a String, a Double
     * for any number, or a map or list for nested JSON. It is the one field outside the parcel
     * layout, so an instance rebuilt from a Parcel has it null.
     */
    @SerializedName("created_by")
    public Object createdBy;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("updated_at")
    public String updatedAt;

    /**
     * The framework finds this public static CREATOR field by name to rebuild instances; newArray
     * sizes typed arrays, for example when a Parcel holds an array of schedules.
     */
    public final static Parcelable.Creator<OsrSchedule> CREATOR = new Creator<OsrSchedule>() {

        @SuppressWarnings({
                "unchecked"
        })
        public OsrSchedule createFromParcel(Parcel in) {
            return new OsrSchedule(in);
        }

        public OsrSchedule[] newArray(int size) {
            return (new OsrSchedule[size]);
        }

    };

    /**
     * Parcel values carry no names, so these reads must match writeToParcel one for one; dropping
     * or moving a single read shifts every later field, so that, for example, startHour would
     * receive the category id.
     */
    public OsrSchedule(Parcel in) {
        this.id = in.readInt();
        this.societyId = in.readInt();
        this.osrCategoryId = in.readInt();
        this.startHour = in.readInt();
        this.startMinute = in.readInt();
        this.endHour = in.readInt();
        this.endMinute = in.readInt();
        this.mon = in.readInt();
        this.tue = in.readInt();
        this.wed = in.readInt();
        this.thu = in.readInt();
        this.fri = in.readInt();
        this.sat = in.readInt();
        this.sun = in.readInt();
        this.active = in.readInt();
        // readString yields null when null was written, so both timestamps may come back null,
        // just as Gson leaves them null when the keys are missing.
        this.createdAt = in.readString();
        this.updatedAt = in.readString();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSocietyId() {
        return societyId;
    }

    public void setSocietyId(int societyId) {
        this.societyId = societyId;
    }

    public int getOsrCategoryId() {
        return osrCategoryId;
    }

    public void setOsrCategoryId(int osrCategoryId) {
        this.osrCategoryId = osrCategoryId;
    }

    public int getStartHour() {
        return startHour;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
    }

    public int getEndHour() {
        return endHour;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public void setEndMinute(int endMinute) {
        this.endMinute = endMinute;
    }

    public int getMon() {
        return mon;
    }

    public void setMon(int mon) {
        this.mon = mon;
    }

    public int getTue() {
        return tue;
    }

    public void setTue(int tue) {
        this.tue = tue;
    }

    public int getWed() {
        return wed;
    }

    public void setWed(int wed) {
        this.wed = wed;
    }

    public int getThu() {
        return thu;
    }

    public void setThu(int thu) {
        this.thu = thu;
    }

    public int getFri() {
        return fri;
    }

    public void setFri(int fri) {
        this.fri = fri;
    }

    public int getSat() {
        return sat;
    }

    public void setSat(int sat) {
        this.sat = sat;
    }

    public int getSun() {
        return sun;
    }

    public void setSun(int sun) {
        this.sun = sun;
    }

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public Object getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(Object createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Zero tells the framework that the flattened data holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Keep this sequence of 15 ints and 2 strings in step with the Parcel constructor; any change
     * to one must be made to the other.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(societyId);
        dest.writeInt(osrCategoryId);
        dest.writeInt(startHour);
        dest.writeInt(startMinute);
        dest.writeInt(endHour);
        dest.writeInt(endMinute);
        dest.writeInt(mon);
        dest.writeInt(tue);
        dest.writeInt(wed);
        dest.writeInt(thu);
        dest.writeInt(fri);
        dest.writeInt(sat);
        dest.writeInt(sun);
        dest.writeInt(active);
        dest.writeString(createdAt);
        dest.writeString(updatedAt);
    }

}
