package com.lorvarel.SunteckReality.model.usermodel.HelpDesk;

import d.f.d.b0.b_2;

/**
 * One entry of a complaint's "complaint_comments" list.
 */
public class ComplaintComment {

    @b_2("id")
    public int id;
    @b_2("comment")
    public String comment;
    @b_2("created_at")
    public String createdAt;
    @b_2("log_by")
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
