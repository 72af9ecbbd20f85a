/*
 * Carries the list of statuses from the "statuses" key. Each entry is a nested Status holding an
 * id, a name and a colour string. Parcelling uses Android's typed-list helpers: the outer list
 * writes a length, then each Status writes its own three fields, and createTypedArrayList reads
 * them back through Status.CREATOR. Because of this, the nested write and read orders must match.
 */
package com.lorvarel.SunteckReality.model.AdminStatuses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The help-desk statuses reply ("statuses": id, name, colour), parcelled to the update dialog.
 */
public class HelpDeskAll implements Parcelable {

    public static final Creator<HelpDeskAll> CREATOR = new Creator<HelpDeskAll>() {
        @Override
        public HelpDeskAll createFromParcel(Parcel in) {
            return new HelpDeskAll(in);
        }

        @Override
        public HelpDeskAll[] newArray(int size) {
            return new HelpDeskAll[size];
        }
    };

    /**
     * Starts empty for instances made with new; Gson can still set it to the JSON value or to
     * null.
     */
    @SerializedName("statuses")
    public ArrayList<Status> statuses = new ArrayList<Status>();

    public HelpDeskAll() {
    }

    public HelpDeskAll(Parcel in) {
        // Rebuilds each element with Status.CREATOR. If the written list was null,
        // createTypedArrayList returns null, so the field can become null here.
        statuses = in.createTypedArrayList(Status.CREATOR);
    }

    public ArrayList<Status> getStatuses() {
        return statuses;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes a length (or the null marker), then calls each Status's writeToParcel in list
        // order.
        dest.writeTypedList(statuses);
    }

    /**
     * One status with its display colour.
     */
    public static class Status implements Parcelable {

        /**
         * Used by createTypedArrayList in the outer class to rebuild each element.
         */
        public static final Creator<Status> CREATOR = new Creator<Status>() {
            @Override
            public Status createFromParcel(Parcel in) {
                return new Status(in);
            }

            @Override
            public Status[] newArray(int size) {
                return new Status[size];
            }
        };

        @SerializedName("id")
        public int id;
        @SerializedName("name")
        public String name;
        /**
         * The colour is kept exactly as the server sent it; nothing here parses or checks it.
         */
        @SerializedName("color_code")
        public String colorCode;

        public Status() {
        }

        /**
         * Reads id, name and colour in the order writeToParcel writes them.
         */
        public Status(Parcel in) {
            id = in.readInt();
            name = in.readString();
            colorCode = in.readString();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getColorCode() {
            return colorCode;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeString(colorCode);
        }
    }
}
