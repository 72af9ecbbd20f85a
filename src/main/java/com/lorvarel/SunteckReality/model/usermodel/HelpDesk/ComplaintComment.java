package com.lorvarel.SunteckReality.model.usermodel.HelpDesk;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of a complaint's "complaint_comments" list.
 */
public class ComplaintComment {

    @SerializedName("id")
    public int id;
    @SerializedName("comment")
    public String comment;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("log_by")
    public String logBy;

    public int getId() {
        return id;
    }

    public String getComment() {
        return comment;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getLogBy() {
        return logBy;
    }
}
