package com.lorvarel.SunteckReality.model.usermodel.Polls.AllPolls;

import d.f.d.b0.b_2;

import java.util.ArrayList;

/**
 * One poll of the polls.json list (subject, status and its options), as the resident and admin
 * poll lists show it.
 */
public class AllPoll {

    @b_2("id")
    public int id;
    @b_2("subject")
    public String subject;
    @b_2("status")
    public String status;
    @b_2("total_votes")
    public int totalVotes;
    @b_2("poll_options")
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
