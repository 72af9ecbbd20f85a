/*
 * Extends the admin detail screen: onCreate lets the parent set up and load, then keeps its
 * session and a network manager under the names the helpdesk listeners read. onComplaintLoaded, an
 * override of the parent's hook, stores the ticket and rebuilds the menu, so the Reopen item
 * follows reopen_status. Choosing Reopen opens a reason dialog whose buttons are wired to the
 * helpdesk listeners, and refreshDetails reloads through the parent.
 */
package com.lorvarel.SunteckReality.ResidentUser.Helpdesk.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import com.lorvarel.SunteckReality.Admin.HelpDesk.activity.PendingComplaintsDetailViewActivity;
import com.lorvarel.SunteckReality.model.AdminModel.AdminComplaints.Complaint;

import app.helpdesk.detail.listeners.DialogDismissClickListener;
import app.helpdesk.detail.listeners.ReopenComplaintClickListener;
import app.network.NetworkManager;
import app.prefs.AppPrefs;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

/**
 * The resident's ticket detail (extra complaint_id): the same screen as the admin's
 * PendingComplaintsDetailViewActivity, under the names the helpdesk listeners use.
 */
public class HelpDeskDetailViewActivity extends PendingComplaintsDetailViewActivity {
    /**
     * Holds at most the current ticket; it is cleared on each load, so a reload replaces the
     * ticket instead of adding a second one.
     */
    public ArrayList<Complaint> complaints = new ArrayList<>();
    public Complaint complaintStatus;
    public AppPrefs userSession;
    public NetworkManager networkManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, which is where sessionManager is available to copy; until then
        // userSession is null.
        userSession = sessionManager;
        networkManager = NetworkManager.getInstance(this);
    }

    /** Keeps the loaded ticket; "Reopen" shows in the menu while the server allows it (reopen_status). */
    @Override
    public void onComplaintLoaded(Complaint complaint) {
        complaints.clear();
        complaints.add(complaint);
        complaintStatus = complaint;
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Before the first load complaintStatus is null, so the menu stays empty;
        // invalidateOptionsMenu in onComplaintLoaded builds it again once the ticket is known.
        if (complaintStatus != null && complaintStatus.isReopen_status()) {
            menu.add(Menu.NONE, REOPEN, Menu.NONE, "Reopen");
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == REOPEN) {
            showReopenDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Menu.FIRST is 1; the one constant keeps the added item and the selection check matching.
     */
    static final int REOPEN = Menu.FIRST;

    /** Asks for the reason: Submit posts it (ReopenComplaintClickListener), Cancel closes. */
    public void showReopenDialog() {
        EditText reasonInput = new EditText(this);
        reasonInput.setHint("Reason for reopen");
        AlertDialog dialog = new AlertDialog(this, 0);
        dialog.setTitle("Reopen ticket");
        dialog.setView(reasonInput);
        // Null listeners still create the buttons. Listeners set on the Button views after show(),
        // where getButton no longer returns null, keep the dialog open when Submit is tapped,
        // unlike a DialogInterface listener, which dismisses it.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Submit", (DialogInterface.OnClickListener) null);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", (DialogInterface.OnClickListener) null);
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new ReopenComplaintClickListener(this, reasonInput, dialog));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new DialogDismissClickListener(this, dialog));
    }

    /** Loads the ticket again. */
    public static void refreshDetails(HelpDeskDetailViewActivity activity) {
        activity.loadComplaintDetails();
    }
}
