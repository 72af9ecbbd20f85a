/*
 * Top-level result of the publish-notice call, filled by Gson: publishNoticeboards groups notices
 * by date through PublishNoticeboard, and each group holds Notice entries.
 */
package com.lorvarel.SunteckReality.model.AdminModel.Notice.PublishNotice;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PublishNotice {
    public PublishNotice() {
    }

    @SerializedName("shared")
    public ArrayList<Object> shared = new ArrayList<>();
    @SerializedName("daily_feed")
    public Object dailyFeed;
    @SerializedName("publishNoticeboards")
    public ArrayList<PublishNoticeboard> publishNoticeboards = new ArrayList<>();

    public Object getDailyFeed() {
        return dailyFeed;
    }

    public ArrayList<PublishNoticeboard> getPublishNoticeboards() {
        return publishNoticeboards;
    }

    public ArrayList<Object> getShared() {
        return shared;
    }

    public void setDailyFeed(Object dailyFeed) {
        this.dailyFeed = dailyFeed;
    }

    public void setPublishNoticeboards(ArrayList<PublishNoticeboard> publishNoticeboards) {
        this.publishNoticeboards = publishNoticeboards;
    }

    public void setShared(ArrayList<Object> shared) {
        this.shared = shared;
    }
}
