package com.lorvarel.SunteckReality.model.usermodel.Polls.AllPolls;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One poll of the polls.json list (subject, status and its options), as the resident and admin
 * poll lists show it.
 */
public class AllPoll {

    @SerializedName("id")
    public int id;
    @SerializedName("subject")
    public String subject;
    @SerializedName("status")
    public String status;
    @SerializedName("total_votes")
    public int totalVotes;
    @SerializedName("poll_options")
    public ArrayList<AllPollOption> allPollOptions = new ArrayList<AllPollOption>();

    public int getId() {
        return id;
    }

    public String getSubject() {
        return subject;
    }

    public String getStatus() {
        return status;
    }

    public ArrayList<AllPollOption> getAllPollOptions() {
        return allPollOptions;
    }
}
