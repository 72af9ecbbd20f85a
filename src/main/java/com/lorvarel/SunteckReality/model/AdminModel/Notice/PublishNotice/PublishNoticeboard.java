package com.lorvarel.SunteckReality.model.AdminModel.Notice.PublishNotice;

import d.f.d.b0.b_2;

import java.util.ArrayList;

/**
 * One date group. date stays a raw string, and notices starts as an empty list.
 */
public class PublishNoticeboard {
    public PublishNoticeboard() {
    }

    @b_2("date")
    public String date;
    @b_2("notices")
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
