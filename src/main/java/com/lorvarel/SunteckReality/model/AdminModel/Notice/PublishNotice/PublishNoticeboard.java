/*
 * Groups the notices that share one date string in the publish-notice response, with Gson filling
 * date and the list of Notice items.
 */
package com.lorvarel.SunteckReality.model.AdminModel.Notice.PublishNotice;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PublishNoticeboard {
    public PublishNoticeboard() {
    }

    @SerializedName("date")
    public String date;
    @SerializedName("notices")
    public ArrayList<Notice> notices = new ArrayList<>();

    public String getDate() {
        return date;
    }

    public ArrayList<Notice> getNotices() {
        return notices;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setNotices(ArrayList<Notice> notices) {
        this.notices = notices;
    }
}
