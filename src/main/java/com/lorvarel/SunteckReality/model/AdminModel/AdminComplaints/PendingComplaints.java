/*
 * Wraps one JSON reply holding a list of complaints plus two string lists from "issue_status" and
 * "issue_type". The class has the default constructor, so Gson runs the initializers: a key
 * missing from the reply leaves an empty list, while an explicit JSON null sets that list to null.
 */
package com.lorvarel.SunteckReality.model.AdminModel.AdminComplaints;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PendingComplaints {

    @SerializedName("complaints")
    public ArrayList<Complaint> complaints = new ArrayList<>();

    @SerializedName("issue_status")
    public ArrayList<String> issueStatus = new ArrayList<>();

    @SerializedName("issue_type")
    public ArrayList<String> issueType = new ArrayList<>();

    public ArrayList<Complaint> getComplaints() {
        return complaints;
    }

    public void setComplaints(ArrayList<Complaint> complaints) {
        this.complaints = complaints;
    }

    public ArrayList<String> getIssueStatus() {
        return issueStatus;
    }

    public void setIssueStatus(ArrayList<String> issueStatus) {
        this.issueStatus = issueStatus;
    }

    public ArrayList<String> getIssueType() {
        return issueType;
    }

    public void setIssueType(ArrayList<String> issueType) {
        this.issueType = issueType;
    }
}
