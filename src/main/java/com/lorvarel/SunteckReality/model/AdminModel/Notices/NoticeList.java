/*
 * Wraps the noticeboards array of a response so that Gson can parse the whole list of Noticeboard
 * items and it can be passed on as a single Parcelable.
 */
package com.lorvarel.SunteckReality.model.AdminModel.Notices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NoticeList implements Parcelable {
    @SerializedName("noticeboards")
    public ArrayList<Noticeboard> noticeboards;

    @Override
    public int describeContents() {
        return 0;
    }

    public NoticeList(Parcel in) {
        // createTypedArrayList pairs with writeTypedList below, and a null list written there
        // comes back here as null rather than empty.
        noticeboards = in.createTypedArrayList(Noticeboard.CREATOR);
    }

    public static final Creator<NoticeList> CREATOR = new Creator<NoticeList>() {
        @Override
        public NoticeList createFromParcel(Parcel in) {
            return new NoticeList(in);
        }

        @Override
        public NoticeList[] newArray(int size) {
            return new NoticeList[size];
        }
    };

    public ArrayList<Noticeboard> getNoticeboards() {
        return noticeboards;
    }

    public void setNoticeboards(ArrayList<Noticeboard> noticeboards) {
        this.noticeboards = noticeboards;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeTypedList(noticeboards);
    }
}
