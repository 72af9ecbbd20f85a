package com.lorvarel.SunteckReality.ResidentUser.Helpdesk.activity;

import android.os.Bundle;

import com.lorvarel.SunteckReality.Admin.HelpDesk.activity.PendingComplaintsDetailViewActivity;
import com.lorvarel.SunteckReality.model.AdminModel.AdminComplaints.Complaint;

import app.network.NetworkManager;
import app.prefs.AppPrefs;

import java.util.ArrayList;

/**
 * The resident's ticket detail (extra complaint_id): the same screen as the admin's
 * PendingComplaintsDetailViewActivity, under the names the helpdesk listeners use.
 */
public class HelpDeskDetailViewActivity extends PendingComplaintsDetailViewActivity {
    public ArrayList<Complaint> complaints = new ArrayList<>();
    public Complaint complaintStatus;
    public AppPrefs userSession;
    public NetworkManager networkManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userSession = sessionManager;
        networkManager = NetworkManager.getInstance(this);
    }

    /** Loads the ticket again. */
    public static void refreshDetails(HelpDeskDetailViewActivity activity) {
        activity.loadComplaintDetails();
    }
}
