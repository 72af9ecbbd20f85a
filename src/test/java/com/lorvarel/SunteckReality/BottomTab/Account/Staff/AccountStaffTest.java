/*
 * Exercises the resident's staff screens under Robolectric: the staff list, staff detail actions,
 * the rating dialog, back navigation and the create form. setUp stores a token, approval, an
 * associated flat id of 21 and a society id. It also resets the static
 * MyStaffActivty.shouldRefresh so a test can see it set. The detail helper loads
 * StaffDetailActivity from the one DETAIL template with a chosen flat id. A staff member already
 * on flat 21 gets the dissociate controls, while one on flat 30 gets Associate. Tests tap controls
 * by label, read back the request recorded for each endpoint and check the screen finishes.
 * createForm reaches CreateStaffActivity through the list's floating menu for the form and picker
 * tests.
 */
package com.lorvarel.SunteckReality.BottomTab.Account.Staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvarel.SunteckReality.AppRun;
import com.lorvarel.SunteckReality.BottomTab.Account.activity.StaffDetailActivity;
import com.lorvarel.SunteckReality.R;

import app.prefs.AppPrefs;
import app.staff.rating.dialog.StaffRatingDialog;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import portal.Portal;

/** My staff list, staff detail, associate, dissociate, blacklist, ratings, create staff, and the date/time pickers of its form. */
@RunWith(RobolectricTestRunner.class)
public class AccountStaffTest {
    /**
     * detail swaps the FLAT token for one flat id in both flat_id and society_flat.id. The single
     * ratings entry accounts for the "Total Ratings : 1" text. user_rating 4 accounts for the
     * "Your Rating :4" label, and staff_workings id 77 is the id the dissociate call sends.
     */
    static final String DETAIL = "{\"id\":12,\"society_id\":3,\"first_name\":\"Meena\",\"last_name\":\"Kale\",\"mobile\":\"9822222222\","
            + "\"work_type\":\"Full Time\",\"staff_type\":\"Maid\",\"document\":\"\",\"active\":\"1\",\"is_blocked\":false,\"block_requested_by\":null,"
            + "\"average_rating\":\"4\",\"user_rating\":{\"id\":2,\"ratings\":4},\"ratings\":[{\"id\":2,\"ratings\":4}],"
            + "\"helpdesk_operations\":[{\"dayofweek\":\"Monday\",\"is_open\":true,\"start_hour\":\"9\",\"start_min\":\"0\",\"end_hour\":\"11\",\"end_min\":\"0\"}],"
            + "\"expiry\":\"2027-01-01T00:00:00.000+05:30\",\"valid_from\":\"2026-01-01\",\"created_at\":\"2026-01-01T00:00:00.000+05:30\","
            + "\"staff_workings\":[{\"id\":77,\"flat_id\":FLAT,\"society_flat\":{\"id\":FLAT,\"flat_no\":\"101\",\"block_no\":\"A\"}}],\"attachments\":[]}";

    Application app;
    AppPrefs prefs;

    @Before
    public void setUp() throws Exception {
        Portal.start();
        Portal.clearReplies();
        Portal.clearRequests();
        app = RuntimeEnvironment.getApplication();
        prefs = new AppPrefs(app);
        prefs.setToken("tok1");
        prefs.setApproved(true);
        // The associate flat id goes straight into prefs under associateFlatIdKey. Flat 21 is the
        // one detail("21") shows as already associated and the one the associate POST sends.
        prefs.editor.putString(prefs.associateFlatIdKey, "21").commit();
        prefs.setUserSocietyId(11);
        // The field is static and keeps its value across tests in one run, so it is reset here;
        // associateStaffWithMyFlat expects it to turn true.
        MyStaffActivty.shouldRefresh = false;
    }

    /** The staff detail screen as the list opens it, for a staff member working on the given flat. */
    AppRun detail(String flat) throws Exception {
        // The stub is set before launch, because the screen requests the detail while it starts
        // and the query check needs that call recorded.
        Portal.reply("GET", "/society_staffs/12.json", DETAIL.replace("FLAT", flat));
        AppRun run = new AppRun();
        // With follow off, launches from the detail screen are only recorded in run.intents, and
        // run.current stays on the detail screen.
        run.follow = false;
        run.start(new Intent(app, StaffDetailActivity.class).putExtra("StaffId", "12").putExtra("isSerchScreenOn", "false"));
        run.run(2000);
        return run;
    }

    String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void staffListShowsMyStaffAndOpensDetail() throws Exception {
        Portal.reply("GET", "/staffworkingsonflat.json", "{\"staff_workings\":[{\"id\":77,\"flat_id\":\"21\",\"staff_id\":\"12\","
                + "\"staff\":{\"id\":12,\"first_name\":\"Meena\",\"last_name\":\"Kale\",\"work_type\":\"Full Time\",\"staff_type\":\"Maid\",\"active\":1}}]}");
        AppRun run = new AppRun();
        run.follow = false;
        run.start(new Intent(app, MyStaffActivty.class));
        run.run(2000);
        assertEquals("token=tok1", Portal.last("GET", "/staffworkingsonflat.json").query);
        RecyclerView list = run.current.findViewById(R.id.listViewStaffManagement);
        // There is one child because the reply holds one staff_workings entry.
        assertEquals(1, list.getChildCount());
        View row = list.getChildAt(0);
        assertEquals("Meena Kale", ((TextView) row.findViewById(R.id.mTextVisitorName)).getText().toString());
        // A staff active value of 1 is shown as Approved.
        assertEquals("Approved", ((TextView) row.findViewById(R.id.mTextStaffActive)).getText().toString());
        AppRun.tap(list, "Meena Kale");
        run.run(500);
        // The last recorded intent is the one produced by tapping the row.
        Intent open = run.intents.get(run.intents.size() - 1);
        assertEquals(StaffDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("12", open.getStringExtra("StaffId"));
    }

    @Test
    public void staffDetailShowsStaffOfMyFlat() throws Exception {
        AppRun run = detail("21");
        assertEquals("token=tok1", Portal.last("GET", "/society_staffs/12.json").query);
        Activity a = run.current;
        assertEquals("Meena Kale", text(a, R.id.mTextStaffName));
        assertEquals("Approved", text(a, R.id.mTextStaffActive));
        assertEquals("9822222222", text(a, R.id.mTextMobileNumber));
        assertEquals("Full Time", text(a, R.id.mTextWorkType));
        // The count comes from the length of the ratings array, not from average_rating.
        assertEquals("Total Ratings : 1", text(a, R.id.mTextStaffTotalRating));
        // Flat 21 equals the stored associate flat, so Associate is hidden and the dissociate
        // block is visible.
        assertEquals(View.GONE, a.findViewById(R.id.associateWithTXT).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.deassLL).getVisibility());
    }

    @Test
    public void associateStaffWithMyFlat() throws Exception {
        Portal.reply("POST", "/staff_workings.json", "{\"id\":78}");
        // Flat 30 differs from the stored 21, so the screen offers Associate.
        AppRun run = detail("30");
        assertEquals(View.VISIBLE, run.current.findViewById(R.id.associateWithTXT).getVisibility());
        AppRun.tap("Associate");
        run.run(1500);
        JSONObject body = new JSONObject(Portal.last("POST", "/staff_workings.json").body);
        // flat_id is the prefs value 21 and staff_id is the StaffId extra, both sent as strings.
        assertEquals("21", body.getString("flat_id"));
        assertEquals("12", body.getString("staff_id"));
        assertEquals("1", body.getString("active"));
        assertTrue(run.current.isFinishing());
        // After a successful associate, the list is flagged to reload and the detail screen is
        // finishing.
        assertTrue(MyStaffActivty.shouldRefresh);
    }

    @Test
    public void dissociateStaffAfterConfirm() throws Exception {
        Portal.reply("GET", "/staff_workings_destroy.json", "{\"message\":\"ok\"}");
        AppRun run = detail("21");
        // The first tap opens the confirm popup; the second tap below hits the popup's own
        // Dissociate button.
        AppRun.tap("Dissociate");
        run.run(100);
        android.app.Dialog popup = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The title must be laid out above the cancel text in the popup.
        assertTrue(popup.findViewById(R.id.titleTXTPOP).getTop() < popup.findViewById(R.id.cancelTXT).getTop());
        AppRun.tap("Dissociate");
        run.run(1500);
        // The destroy call sends the staff_workings id 77, not the staff id 12, together with the
        // token.
        assertEquals("id=77&token=tok1", Portal.last("GET", "/staff_workings_destroy.json").query);
        assertTrue(run.current.isFinishing());
    }

    @Test
    public void blacklistStaffWithReason() throws Exception {
        Portal.reply("POST", "/blockstaff/12.json", "{\"message\":\"ok\"}");
        AppRun run = detail("21");
        AppRun.tap("Blacklist");
        // The reason field belongs to the blacklist dialog, so it is looked up through the latest
        // shown dialog.
        AppRun.type(((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.reasonEDT)), "Absent often");
        AppRun.tap("Block");
        run.run(1500);
        JSONObject body = new JSONObject(Portal.last("POST", "/blockstaff/12.json").body);
        assertEquals("Absent often", body.getString("block_reason"));
        // The staff id goes into the body as the string "12" along with the typed reason.
        assertEquals("12", body.getString("id"));
        assertTrue(run.current.isFinishing());
    }

    @Test
    public void myRatingOpensRatingDialog() throws Exception {
        AppRun run = detail("21");
        // The label combines the detail's user_rating of 4 with a fixed prefix.
        AppRun.tap("Your Rating :4");
        run.run(500);
        Fragment shown = ((StaffDetailActivity) run.current).getSupportFragmentManager().findFragmentByTag("Ratings");
        assertTrue(shown instanceof StaffRatingDialog);
        assertEquals("12", shown.getArguments().getString("staff_id"));
        // DETAIL carries a user_rating, and the dialog is opened with staff_id 12 and
        // rating_status Update Ratings under the tag Ratings.
        assertEquals("Update Ratings", shown.getArguments().getString("rating_status"));
    }

    /** The "Create" action of the staff list's floating menu opens the form. */
    AppRun createForm() throws Exception {
        // The list and both type lookups are stubbed before launch. follow stays on so tapping
        // Create really opens the form, which the final assertion confirms.
        Portal.reply("GET", "/staffworkingsonflat.json", "{\"staff_workings\":[]}");
        Portal.reply("GET", "/staffworktypelist.json", "{\"staff_types\":[{\"id\":1,\"name\":\"Personal\"}]}");
        Portal.reply("GET", "/society_staff_types.json", "{\"staff_type\":[{\"id\":4,\"staff_type\":\"Maid\"}]}");
        AppRun run = new AppRun();
        run.start(new Intent(app, MyStaffActivty.class));
        run.run(1500);
        // Add opens the floating menu, and Create is tapped inside its recycler rather than
        // anywhere on screen.
        AppRun.tap("Add");
        run.run(500);
        RecyclerView actions = run.current.findViewById(R.id.mRecyclerFloating);
        AppRun.tap(actions, "Create");
        run.run(2000);
        assertTrue(run.current instanceof com.lorvarel.SunteckReality.BottomTab.Account.activity.CreateStaffActivity);
        return run;
    }

    @Test
    public void createStaffNeedsStaffType() throws Exception {
        AppRun run = createForm();
        Activity a = run.current;
        AppRun.type(((EditText) a.findViewById(R.id.mEditFirstName)), "Sunil");
        AppRun.type(((EditText) a.findViewById(R.id.mEditLastName)), "Pawar");
        AppRun.type(((EditText) a.findViewById(R.id.mEditTextMobileNumber)), "9833333333");
        // Name and mobile are filled but no staff type is picked, so Submit must stop with a toast
        // and send no POST.
        AppRun.tap("Submit");
        run.run(500);
        assertEquals("Please select staff type", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(null, Portal.last("POST", "/society_staffs.json"));
    }

    @Test
    public void pickersWriteChosenDatesAndTime() throws Exception {
        AppRun run = createForm();
        Activity a = run.current;
        AppRun.tap("Valid From");
        run.run(300);
        android.app.DatePickerDialog from = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so month index 1 appears as 02 in the dd/MM/yyyy
        // text checked below; index 0 further down appears as 01.
        from.updateDate(2026, 1, 5);
        AppRun.tap("OK");
        run.run(200);
        assertEquals("05/02/2026", text(a, R.id.txtValidFrom));
        AppRun.tap("Valid Till");
        run.run(300);
        android.app.DatePickerDialog till = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        till.updateDate(2027, 0, 10);
        AppRun.tap("OK");
        run.run(200);
        assertEquals("10/01/2027", text(a, R.id.txtValidTill));
        AppRun.tap("Start Time");
        run.run(300);
        android.app.TimePickerDialog start = (android.app.TimePickerDialog) ShadowDialog.getLatestDialog();
        // 9 hours and 30 minutes are written zero-padded in 12-hour form with an AM marker.
        start.updateTime(9, 30);
        AppRun.tap("OK");
        run.run(200);
        assertEquals("09:30 AM", text(a, R.id.txtStartTIME));
    }

    @Test
    public void backFromDetailOpenedByNotificationGoesToStaffList() throws Exception {
        Portal.reply("GET", "/society_staffs/12.json", DETAIL.replace("FLAT", "21"));
        AppRun run = new AppRun();
        run.follow = false;
        // The notification extra takes the place of isSerchScreenOn, which changes where back
        // leads.
        run.start(new Intent(app, StaffDetailActivity.class).putExtra("StaffId", "12").putExtra("notification", "true"));
        run.run(1000);
        // Back from a detail opened by notification launches the staff list instead of only
        // closing, and passes the notification flag along.
        run.current.onBackPressed();
        run.run(300);
        Intent back = run.intents.get(run.intents.size() - 1);
        assertEquals(MyStaffActivty.class.getName(), back.getComponent().getClassName());
        assertEquals("true", back.getStringExtra("notification"));
    }
}
