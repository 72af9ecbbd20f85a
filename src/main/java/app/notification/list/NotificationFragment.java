/*
 * Shows the notifications saved in the local database as a list and, when a row is tapped, opens
 * the screen for that notification, deletes its row and updates the notification badge. onResume
 * reloads every row each time the fragment comes back to the foreground. It builds a
 * NotificationAdapter over that list with the fragment as its RemoveListener and switches between
 * the list and an empty-state text and image. onRemove takes the tapped position, reads that
 * entry's ids and type, builds an Intent for the matching screen, deletes the entry, re-reads the
 * table to set CRMActivity.notificationBadge and then starts the Intent. onRemove depends on the
 * activity, prefs, database and notifications that onAttach, onCreateView and onResume set up.
 */
package app.notification.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvarel.SunteckReality.Admin.Event.activity.AdminEventDetailActivity;
import com.lorvarel.SunteckReality.Admin.Facility.activity.AdminFacilityBookedDetailActivity;
import com.lorvarel.SunteckReality.Admin.HelpDesk.activity.PendingComplaintsDetailViewActivity;
import com.lorvarel.SunteckReality.Admin.ManageUser.activity.AdminUserManageActivity;
import com.lorvarel.SunteckReality.Admin.Osr.activity.OsrAdminAppointmentDetailActivity;
import com.lorvarel.SunteckReality.BottomTab.Account.activity.StaffDetailActivity;
import com.lorvarel.SunteckReality.CommonFiles.LocalDataBase.StaffDataBase;
import com.lorvarel.SunteckReality.CommonFiles.pushnotification.UpdateAppActivity;
import com.lorvarel.SunteckReality.Home.activity.CRMActivity;
import com.lorvarel.SunteckReality.Home.activity.MySocietyActivity;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.ResidentUser.BillPayment.activity.InvoiceDetailActivity;
import com.lorvarel.SunteckReality.ResidentUser.Event.Activity.UserEventDetailActivity;
import com.lorvarel.SunteckReality.ResidentUser.Facility.activity.FacilityBookedDetailActivity;
import com.lorvarel.SunteckReality.ResidentUser.Helpdesk.activity.HelpDeskDetailViewActivity;
import com.lorvarel.SunteckReality.ResidentUser.Notice.activity.NoticeDetailActivity;
import com.lorvarel.SunteckReality.ResidentUser.Osr.activity.OsrAppointmentDetailActivity;
import com.lorvarel.SunteckReality.ResidentUser.Visitor.activity.VisitorsTabActivity;

import app.database.dao.NotificationDaoImpl;
import app.database.dao.NotificationItem;
import app.listeners.callbacks.RemoveListener;
import app.prefs.AppPrefs;

import c.y.a.a_2;

import java.util.List;

public class NotificationFragment extends Fragment implements RemoveListener {
    public View rootView;
    /**
     * Filled in onResume and replaced in onRemove. The adapter keeps the list from onResume, so
     * its positions match this field only until onRemove reassigns it.
     */
    public List<NotificationItem> notifications;
    public Activity activity;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public NotificationAdapter adapter;
    /**
     * Set in onResume and reused by onRemove; if it is still null there, the exception is caught
     * and nothing opens.
     */
    public StaffDataBase database;
    public TextView errorText;
    public ImageView emptyImage;
    /**
     * Created in onCreateView; for some types onRemove writes the approval flag or the gatekeeper
     * id through it.
     */
    public AppPrefs prefs;

    /**
     * Caches the host as an Activity; the cast throws ClassCastException if the context is not
     * one. onDestroy sets this reference back to null, so code that runs after that sees null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_local_notification_fragemnt, container, false);
        // Built from the cached activity, which onAttach sets before onCreateView runs.
        prefs = new AppPrefs(activity);
        errorText = (TextView) rootView.findViewById(R.id.mTxtError);
        emptyImage = (ImageView) rootView.findViewById(R.id.imfIMG);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerviewRC);

        // With reverse layout, position 0 is laid out at the far end, so rows appear in the
        // opposite order to the query result.
        layoutManager = new LinearLayoutManager(activity);
        ((LinearLayoutManager) layoutManager).setReverseLayout(true);
        ((LinearLayoutManager) layoutManager).setStackFromEnd(true);
        // No adapter is set here; onResume attaches one only when the table has rows.
        recyclerView.setLayoutManager(layoutManager);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        activity = null;
        rootView.destroyDrawingCache();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A database or cast failure only prints a stack trace, and the views keep whatever
        // visibility they had before.
        try {
            database = StaffDataBase.getInstance(activity);
            // getStaffDao is cast to NotificationDaoImpl here and again in onRemove. Both places
            // need the DAO to be that concrete type, or the catch takes over.
            NotificationDaoImpl databaseDao = (NotificationDaoImpl) database.getStaffDao();
            // The SQL selects every row of NotificationDatabase with no filter or ordering, so
            // adapter positions follow whatever order getAll returns.
            a_2 sqlQuery = new a_2("SELECT * FROM NotificationDatabase");
            notifications = databaseDao.getAll(sqlQuery);
            recyclerView.setVerticalScrollBarEnabled(true);
            // Passing this as the RemoveListener routes row taps to onRemove below. A new adapter
            // is built on every resume even when it is not attached.
            adapter = new NotificationAdapter(activity, notifications, this);
            // With zero rows the list is hidden and the error text and image are shown. No
            // setAdapter call is made, so the RecyclerView keeps any adapter attached by an
            // earlier resume.
            if (notifications.size() > 0) {
                errorText.setVisibility(View.GONE);
                emptyImage.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.setAdapter(adapter);
            } else {
                errorText.setVisibility(View.VISIBLE);
                emptyImage.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onRemove(View view, int position) {
        // Stays null if the first try block throws. The return in that catch keeps a null Intent
        // from reaching startActivity.
        Intent intent = null;
        try {
            // position comes straight from the adapter, so -1 or an index past the end makes get
            // throw; the catch then returns without opening anything. getMessage holds the row's
            // message text, which only the updateapp branch forwards.
            String messageType = notifications.get(position).getMessage();
            String eventId = notifications.get(position).getEventId();
            String noticeId = notifications.get(position).getNoticeId();
            String gatekeeper_id = notifications.get(position).getGatekeeperId();
            String forceclose = notifications.get(position).getForceClose();
            String complaint_id = notifications.get(position).getComplaintId();
            String osrId = notifications.get(position).getOsrId();
            String facilityId = notifications.get(position).getFacilityId();
            String staffId = notifications.get(position).getStaffId();
            String invoiceId = notifications.get(position).getInvoiceId();
            // The early branches check type for null themselves. After the explicit null branch,
            // later branches call type's methods directly.
            String type = notifications.get(position).getType();
            // Pick the screen that matches the notification type
            if (type != null && type.equalsIgnoreCase("updateapp")) {
                intent = new Intent(activity, UpdateAppActivity.class);
                // parseBoolean gives true only for the text true in any case; null or any other
                // text gives false.
                intent.putExtra("force_close", Boolean.parseBoolean(forceclose));
                intent.putExtra("message", messageType);
            } else if (type != null && type.equalsIgnoreCase("newmemberadmin")) {
                intent = new Intent(activity, AdminUserManageActivity.class);
                intent.putExtra("moduleName", "Manage User");
            } else if (type != null && type.equalsIgnoreCase("rejectedonsociety")) {
                // The approval flag is written before the delete and the navigation, so it stays
                // set even if a later step fails.
                prefs.setApproved(false);
                intent = new Intent(activity, CRMActivity.class);
            } else if (type != null && type.equalsIgnoreCase("approvedonsociety")) {
                prefs.setApproved(true);
                intent = new Intent(activity, CRMActivity.class);
            } else if (type != null && type.equalsIgnoreCase("allnotices")) {
                intent = new Intent(activity, NoticeDetailActivity.class);
                // Concatenating with an empty string always yields a String, so a null id arrives
                // as the text null rather than as a missing extra.
                intent.putExtra("notice_id", "" + noticeId);
            } else if (type != null && type.equalsIgnoreCase("approvednotice")) {
                intent = new Intent(activity, NoticeDetailActivity.class);
                intent.putExtra("notice_id", "" + noticeId);
            } else if (type != null && type.equalsIgnoreCase("rejectednotice")) {
                intent = new Intent(activity, NoticeDetailActivity.class);
                intent.putExtra("notice_id", "" + noticeId);
            } else if (type != null && type.equalsIgnoreCase("neweventadmin")) {
                intent = new Intent(activity, AdminEventDetailActivity.class);
                intent.putExtra("event_id", "" + eventId);
            } else if (type != null && type.equalsIgnoreCase("allevents")) {
                intent = new Intent(activity, UserEventDetailActivity.class);
                intent.putExtra("event_id", "" + eventId);
            } else if (type != null && type.equalsIgnoreCase("approvedevent")) {
                intent = new Intent(activity, UserEventDetailActivity.class);
                intent.putExtra("event_id", "" + eventId);
            } else if (type != null && type.equalsIgnoreCase("rejectedevent")) {
                intent = new Intent(activity, UserEventDetailActivity.class);
                intent.putExtra("event_id", "" + eventId);
            } else if (type != null && type.equalsIgnoreCase("newpolladmin")) {
                // All poll types open MySocietyActivity on the My Opinion module at item position
                // 0 and pass none of the entry's ids.
                intent = new Intent(activity, MySocietyActivity.class);
                intent.putExtra("crmItemPosition", 0);
                intent.putExtra("moduleName", "My Opinion");
            } else if (type != null && type.equalsIgnoreCase("allpolls")) {
                intent = new Intent(activity, MySocietyActivity.class);
                intent.putExtra("crmItemPosition", 0);
                intent.putExtra("moduleName", "My Opinion");
            } else if (type != null && type.equalsIgnoreCase("approvedpoll")) {
                intent = new Intent(activity, MySocietyActivity.class);
                intent.putExtra("crmItemPosition", 0);
                intent.putExtra("moduleName", "My Opinion");
            } else if (type != null && type.equalsIgnoreCase("rejectedpoll")) {
                intent = new Intent(activity, MySocietyActivity.class);
                intent.putExtra("crmItemPosition", 0);
                intent.putExtra("moduleName", "My Opinion");
            } else if (type != null && type.equalsIgnoreCase("newcommentbyuser")) {
                // newcommentbyuser, newcomplaintadmin and statuschangecomplaintadmin open
                // PendingComplaintsDetailViewActivity, while statuschangecomplaint and
                // newcommentbyadmin open HelpDeskDetailViewActivity. All pass complaint_id
                // unchanged, so a null id stays null.
                intent = new Intent(activity, PendingComplaintsDetailViewActivity.class);
                intent.putExtra("complaint_id", complaint_id);
            } else if (type != null && type.equalsIgnoreCase("newcomplaintadmin")) {
                intent = new Intent(activity, PendingComplaintsDetailViewActivity.class);
                intent.putExtra("complaint_id", complaint_id);
            } else if (type != null && type.equalsIgnoreCase("statuschangecomplaint")) {
                intent = new Intent(activity, HelpDeskDetailViewActivity.class);
                intent.putExtra("complaint_id", complaint_id);
            } else if (type != null && type.equalsIgnoreCase("statuschangecomplaintadmin")) {
                intent = new Intent(activity, PendingComplaintsDetailViewActivity.class);
                intent.putExtra("complaint_id", complaint_id);
            } else if (type != null && type.equalsIgnoreCase("newcommentbyadmin")) {
                intent = new Intent(activity, HelpDeskDetailViewActivity.class);
                intent.putExtra("complaint_id", complaint_id);
            } else if (type != null && type.equalsIgnoreCase("user_new_osr")) {
                // Among the osr types, those prefixed user_ and newosrassigned open the admin
                // appointment screen; those prefixed admin_ and osrstatuschange open
                // OsrAppointmentDetailActivity.
                intent = new Intent(activity, OsrAdminAppointmentDetailActivity.class);
                intent.putExtra("osr_id", osrId);
            } else if (type != null && type.equalsIgnoreCase("newosrassigned")) {
                intent = new Intent(activity, OsrAdminAppointmentDetailActivity.class);
                intent.putExtra("osr_id", osrId);
            } else if (type != null && type.equalsIgnoreCase("osrstatuschange")) {
                intent = new Intent(activity, OsrAppointmentDetailActivity.class);
                intent.putExtra("osr_id", osrId);
            } else if (type != null && type.equalsIgnoreCase("user_canceled_osr")) {
                intent = new Intent(activity, OsrAdminAppointmentDetailActivity.class);
                intent.putExtra("osr_id", osrId);
            } else if (type != null && type.equalsIgnoreCase("admin_canceled_osr")) {
                intent = new Intent(activity, OsrAppointmentDetailActivity.class);
                intent.putExtra("osr_id", osrId);
            } else if (type != null && type.equalsIgnoreCase("user_second_visit")) {
                intent = new Intent(activity, OsrAdminAppointmentDetailActivity.class);
                intent.putExtra("osr_id", osrId);
            } else if (type != null && type.equalsIgnoreCase("admin_second_visit")) {
                intent = new Intent(activity, OsrAppointmentDetailActivity.class);
                intent.putExtra("osr_id", osrId);
            } else if (type == null) {
                // FLAG_ACTIVITY_CLEAR_TOP means that, if CRMActivity is already in the task, the
                // activities above it are finished rather than a new copy being stacked on top.
                intent = new Intent(activity, CRMActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            } else if (type.equalsIgnoreCase("newvisitoruser") || type.equalsIgnoreCase("newvisitorgatekeeper")
                    || type.equalsIgnoreCase("moveinapproveduser") || type.equalsIgnoreCase("moveoutapproveduser")) {
                // The gatekeeper id is stored in prefs rather than passed as an extra;
                // VisitorsTabActivity gets no extras from this branch.
                prefs.setGateKeeperId(gatekeeper_id);
                intent = new Intent(activity, VisitorsTabActivity.class);
            } else if (type.equalsIgnoreCase("complaintassigned")) {
                prefs.setGateKeeperId(gatekeeper_id);
                intent = new Intent(activity, MySocietyActivity.class);
                intent.putExtra("crmItemPosition", 0);
                intent.putExtra("moduleName", "My Helpdesk");
            } else if (type.equalsIgnoreCase("newcomplaintuser")) {
                prefs.setGateKeeperId(gatekeeper_id);
                intent = new Intent(activity, MySocietyActivity.class);
                intent.putExtra("crmItemPosition", 0);
                intent.putExtra("moduleName", "My Helpdesk");
            } else if (type.equalsIgnoreCase("user_new_facility_booking")) {
                intent = new Intent(activity, FacilityBookedDetailActivity.class);
                intent.putExtra("facility_id", facilityId);
            } else if (type.equalsIgnoreCase("admin_new_facility_booking")) {
                intent = new Intent(activity, AdminFacilityBookedDetailActivity.class);
                intent.putExtra("facility_id", facilityId);
            } else if (type.equals("admin_new_staff")) {
                intent = new Intent(activity, StaffDetailActivity.class);
                intent.putExtra("StaffId", staffId);
                // staff_search_off is passed as the text true, not as a boolean extra.
                intent.putExtra("staff_search_off", "true");

            } else if (type.equals("admin_new_staff_association")) {
                intent = new Intent(activity, StaffDetailActivity.class);
                intent.putExtra("StaffId", staffId);
                intent.putExtra("staff_search_off", "true");

            } else if (type.equals("admin_staff_blacklist_request")) {
                intent = new Intent(activity, StaffDetailActivity.class);
                intent.putExtra("StaffId", staffId);
                intent.putExtra("staff_search_off", "true");

            } else if (type.equalsIgnoreCase("user_new_invoice")) {
                intent = new Intent(activity, InvoiceDetailActivity.class);
                intent.putExtra("invoice_id", invoiceId);
            } else {
                // Any other type, e.g. an unknown value from the server, opens CRMActivity the
                // same way a null type does.
                intent = new Intent(activity, CRMActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }

            // Remove the opened notification, then refresh the badge count
            NotificationDaoImpl dataNotification = (NotificationDaoImpl) database.getStaffDao();
            // The delete runs before startActivity. If it throws, the catch returns, leaving the
            // badge and navigation unchanged, though prefs writes above have already happened.
            dataNotification.deleteItem(notifications.get(position).getId());
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }
        // The table is re-read so the badge shows the count after the delete; three stored rows
        // before the tap leave the badge reading 2.
        try {
            NotificationDaoImpl databaseDao = (NotificationDaoImpl) database.getStaffDao();
            a_2 sqlQuery = new a_2("SELECT * FROM NotificationDatabase");
            // notifications now refers to the fresh list, while the attached adapter keeps the
            // list from the last onResume until the fragment resumes again.
            notifications = databaseDao.getAll(sqlQuery);
            if (notifications.size() > 0) {
                // notificationBadge is a static view on CRMActivity. If it is null, the exception
                // is caught below and startActivity is skipped.
                if (CRMActivity.notificationBadge.getVisibility() == View.GONE)
                    CRMActivity.notificationBadge.setVisibility(View.VISIBLE);

                CRMActivity.notificationBadge.setText(String.valueOf(notifications.size()));
            } else
                CRMActivity.notificationBadge.setVisibility(View.GONE);

            // Because startActivity sits in this try, a failure while updating the badge also
            // stops navigation, even though the row is already deleted.
            startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
