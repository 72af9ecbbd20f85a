/*
 * Drives the resident's staff screens under Robolectric against canned HTTP replies, checking both
 * what each screen shows and which requests it sends. setUp signs in, links flat 21 and registers
 * the flat's staff list and one staff member's detail, so every test starts from the same replies.
 * A test that needs different data registers its own reply before opening the screen that reads
 * it. openDetail builds on openMyStaff, and the detail, blacklist and rating tests reach the
 * detail screen by tapping the list row. texts flattens a view tree to text, so row contents can
 * be checked without knowing the row layout.
 */
package app.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvarel.SunteckReality.AppRun;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.BottomTab.Account.Staff.MyStaffActivty;
import com.lorvarel.SunteckReality.BottomTab.Account.activity.StaffDetailActivity;

import app.prefs.AppPrefs;
import app.staff.attendance.StaffSearchDialogFragment;
import app.staff.rating.dialog.StaffRatingDialog;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import portal.Portal;

/** Search, staff detail (timings, flats), blacklist needs a reason, rate, update rating, all ratings. The other staff jobs and the blacklist request: AccountStaffTest. */
@RunWith(RobolectricTestRunner.class)
public class MyStaffTest {
    /**
     * Detail reply for staff 31: one Monday slot from 7:00 to 9:30, the caller's own rating of 4
     * under rating id 77, two ratings in total, and one working on flat 101 of block A. Tests
     * build variants with String.replace, so the substrings they replace (the leading id key, the
     * first name and the whole user_rating object) must stay spelled exactly as here.
     */
    static final String STAFF = "{\"id\":31,\"society_id\":3,\"first_name\":\"Lata\",\"last_name\":\"Devi\",\"mobile\":\"9800000005\","
            + "\"document\":\"\",\"active\":1,\"is_blocked\":false,\"block_requested_by\":null,\"work_type\":\"Maid\",\"staff_type\":\"Part Time\","
            + "\"helpdesk_operations\":[{\"dayofweek\":\"Monday\",\"is_open\":true,\"start_hour\":7,\"start_min\":0,\"end_hour\":9,\"end_min\":30}],"
            + "\"expiry\":\"2027-01-31T00:00:00.000+0530\",\"valid_from\":\"2026-01-01T00:00:00.000+0530\",\"created_at\":\"2026-01-01T10:00:00.000+0530\","
            + "\"average_rating\":\"4.5\",\"user_rating\":{\"id\":77,\"ratings\":4,\"reviews\":\"Good\"},"
            + "\"ratings\":[{\"id\":77,\"ratings\":4,\"reviews\":\"Good\",\"reviewer_full_name\":\"Asha Rao\",\"flat_name\":\"A-101\"},"
            + "{\"id\":78,\"ratings\":5,\"reviewer_full_name\":\"Kiran Jain\",\"flat_name\":\"B-202\"}],"
            + "\"staff_workings\":[{\"id\":61,\"flat_id\":21,\"society_flat\":{\"id\":21,\"flat_no\":\"101\",\"block_no\":\"A\"}}]}";

    Application app;
    /**
     * Written in setUp before any activity starts, so the screens read the signed-in token and
     * society.
     */
    AppPrefs prefs;

    @Before
    public void setUp() throws Exception {
        Portal.start();
        // Replies and recorded requests are cleared on every run, so an override or request left
        // by an earlier test cannot satisfy this test's assertions.
        Portal.clearReplies();
        Portal.clearRequests();
        app = RuntimeEnvironment.getApplication();
        prefs = new AppPrefs(app);
        prefs.setToken("tok1");
        prefs.setSocietyId("3");
        // Flat 21 matches the flat_id in the staff-working reply and the society_flat in STAFF.
        prefs.editor.putString(prefs.associateFlatIdKey, "21").commit();
        // The flag is static and outlives each test, so it is reset here and the list screen never
        // starts with a refresh requested by an earlier test.
        MyStaffActivty.shouldRefresh = false;
        // Single row for the flat, whose first and last name make up the text that openDetail
        // taps.
        Portal.reply("GET", "/staffworkingsonflat.json", "{\"staff_workings\":[{\"id\":61,\"flat_id\":\"21\",\"staff_id\":\"31\","
                + "\"staff\":{\"id\":31,\"first_name\":\"Lata\",\"last_name\":\"Devi\",\"work_type\":\"Maid\",\"staff_type\":\"Part Time\",\"active\":1,\"is_blocked\":false}}]}");
        // Default detail reply. A test that registers its own reply for this path before opening
        // the screen gets that reply instead, as rateNewStaff relies on.
        Portal.reply("GET", "/society_staffs/31.json", STAFF);
    }

    /**
     * Lets the run proceed for 2000 ms, so the flat staff request completes and the list is bound
     * before a test reads it.
     */
    AppRun openMyStaff() throws Exception {
        AppRun run = new AppRun();
        run.start(new Intent(app, MyStaffActivty.class));
        run.run(2000);
        return run;
    }

    /**
     * Asserts that the detail screen is in front, so a broken navigation fails here rather than at
     * a later, less clear assertion.
     */
    AppRun openDetail() throws Exception {
        AppRun run = openMyStaff();
        AppRun.tap(run.current.findViewById(R.id.listViewStaffManagement), "Lata Devi");
        run.run(2000);
        assertEquals(StaffDetailActivity.class, run.current.getClass());
        return run;
    }

    /**
     * The id must name a TextView on the current screen, or the cast throws.
     */
    String text(AppRun run, int id) {
        return ((TextView) run.current.findViewById(id)).getText().toString();
    }

    /**
     * The list must be at least one row tall, so the later tap lands on a real row. After Add,
     * both menu choices must show, and the tap at that row's position must leave the list screen
     * in front.
     */
    @Test
    public void addMenuOpensOverTheList() throws Exception {
        AppRun run = openMyStaff();
        RecyclerView list = run.current.findViewById(R.id.listViewStaffManagement);
        assertTrue(list.getHeight() >= list.getChildAt(0).getHeight());
        AppRun.tap("Add");
        run.run(300);
        assertTrue(run.texts().containsAll(java.util.List.of("Create", "Search")));
        // The backdrop lies over the rows: a finger on a row reaches no row.
        com.lorvarel.SunteckReality.Home.HomeJobsTest.tapWhere(run.current.getWindow().getDecorView(), list.getChildAt(0));
        run.run(300);
        assertEquals(MyStaffActivty.class, run.current.getClass());
    }

    @Test
    public void searchFiltersSocietyStaffAndOpensDetail() throws Exception {
        Portal.reply("GET", "/search_society_staff.json", "{\"society_staffs\":[{\"id\":31,\"first_name\":\"Lata\",\"last_name\":\"Devi\"},"
                + "{\"id\":32,\"first_name\":\"Ramesh\",\"last_name\":\"Patil\"}]}");
        AppRun run = openMyStaff();
        MyStaffActivty staff = (MyStaffActivty) run.current;
        AppRun.tap("Add");
        run.run(300);
        AppRun.tapImage(R.drawable.ic_search_staff);
        run.run(2000);
        // The whole query string is compared, so both the parameters and their order matter.
        assertEquals("society_id=3&token=tok1", Portal.last("GET", "/search_society_staff.json").query);
        StaffSearchDialogFragment search = (StaffSearchDialogFragment) staff.getSupportFragmentManager().findFragmentByTag("SEARCH");
        // Both search results are bound before any filtering.
        assertEquals(2, search.staffList.getChildCount());
        AppRun.type(search.searchField, "pat");
        run.run(300);
        // Neither name contains the lowercase "pat", so keeping the "Patil" row alone shows that
        // the filter ignores case.
        assertEquals(1, search.staffList.getChildCount());
        AppRun.tap(search.staffList, "Ramesh Patil");
        // This reply is registered after the tap but before the loop runs, so it is in place when
        // the detail request goes out. The replace changes the id and the first name but keeps the
        // surname.
        Portal.reply("GET", "/society_staffs/32.json", STAFF.replace("\"id\":31,", "\"id\":32,").replace("Lata", "Ramesh"));
        run.run(2000);
        assertEquals(StaffDetailActivity.class, run.current.getClass());
        assertEquals("32", run.current.getIntent().getStringExtra("StaffId"));
        assertEquals("true", run.current.getIntent().getStringExtra("isSerchScreenOn"));
        // The new first name next to the unchanged surname proves that the screen rendered the id
        // 32 reply.
        assertEquals("Ramesh Devi", text(run, R.id.mTextStaffName));
    }

    @Test
    public void detailShowsProfileTimingsFlatsAndRatings() throws Exception {
        AppRun run = openDetail();
        // The detail request carries only the token.
        assertEquals("token=tok1", Portal.last("GET", "/society_staffs/31.json").query);
        assertEquals("Lata Devi", text(run, R.id.mTextStaffName));
        assertEquals("9800000005", text(run, R.id.mTextMobileNumber));
        assertEquals("Maid", text(run, R.id.mTextWorkType));
        assertEquals("Part Time", text(run, R.id.mTextStaffType));
        // Shown for a reply with active set to 1.
        assertEquals("Approved", text(run, R.id.mTextStaffActive));
        // Hours and minutes are padded to two digits: start_hour 7 with start_min 0 shows as
        // 07:00, and end_hour 9 with end_min 30 as 09:30.
        assertEquals("07:00", text(run, R.id.mTextStartTime));
        assertEquals("09:30", text(run, R.id.mTextEndTime));
        // The Monday box is checked because the only helpdesk slot is Monday with is_open true.
        assertTrue(((android.widget.CheckBox) run.current.findViewById(R.id.monCHK)).isChecked());
        // Shows user_rating.ratings, 4, with no space after the colon, unlike the total label.
        assertEquals("Your Rating :4", text(run, R.id.mTextStaffMYRatings));
        // Shows 2, the length of the ratings array, not the average of 4.5.
        assertEquals("Total Ratings : 2", text(run, R.id.mTextStaffTotalRating));
        RecyclerView flats = run.current.findViewById(R.id.mAssociateFlatsList);
        assertEquals(1, flats.getChildCount());
        assertTrue(texts(flats.getChildAt(0)).contains("101"));
        // With one associated flat bound, the associateWithTXT label stays gone.
        assertEquals(View.GONE, run.current.findViewById(R.id.associateWithTXT).getVisibility());
    }

    /**
     * Walks the tree depth first and appends each TextView's text followed by '|'. A ViewGroup
     * adds only the text of its descendants. For example, a row holding TextViews "101" and "A"
     * yields "101|A|". Callers check the result with contains, so the order and separators never
     * need to match exactly.
     */
    static String texts(View v) {
        StringBuilder out = new StringBuilder();
        if (v instanceof TextView) {
            out.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                out.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
            }
        }
        return out.toString();
    }

    @Test
    public void blacklistNeedsReason() throws Exception {
        AppRun run = openDetail();
        // The reply is registered, so a missing request shows that the screen never sent it, not
        // that the request failed.
        Portal.reply("POST", "/blockstaff/31.json", "{\"message\":\"ok\"}");
        AppRun.tap("Blacklist");
        // Captured before the Block tap, so the same dialog can be checked as still showing
        // afterwards.
        Dialog confirm = ShadowDialog.getLatestDialog();
        AppRun.tap("Block");
        assertEquals(app.getString(R.string.blacklist_reason), ShadowToast.getTextOfLatestToast());
        // The loop runs after the tap, so any block request would have gone out before the null
        // check.
        run.run(300);
        assertNull(Portal.last("POST", "/blockstaff/31.json"));
        assertTrue(confirm.isShowing());
    }

    /**
     * Finds the dialog by the tag "Ratings" in the detail screen's fragment manager.
     * findFragmentByTag gives null when nothing has that tag, so callers open the dialog first.
     */
    StaffRatingDialog ratingDialog(AppRun run) {
        return (StaffRatingDialog) ((StaffDetailActivity) run.current).getSupportFragmentManager().findFragmentByTag("Ratings");
    }

    @Test
    public void rateNewStaff() throws Exception {
        // Removes user_rating together with its trailing comma and puts a null in its place, so
        // the JSON stays valid.
        Portal.reply("GET", "/society_staffs/31.json", STAFF.replace("\"user_rating\":{\"id\":77,\"ratings\":4,\"reviews\":\"Good\"},", "\"user_rating\":null,"));
        AppRun run = openDetail();
        // With no rating of one's own, the label invites adding one.
        assertEquals("Add Rating", text(run, R.id.mTextStaffMYRatings));
        AppRun.tap("Add Rating");
        run.run(500);
        StaffRatingDialog dialog = ratingDialog(run);
        AppRun.tap("Rate Now");
        // A rating of zero stars is refused with this toast before any request is sent. The
        // expected text ends with a space.
        assertEquals("Please select a rating. ", ShadowToast.getTextOfLatestToast());
        ((RatingBar) dialog.ratingBar).setRating(5);
        AppRun.type(dialog.commentEdit, "Very punctual");
        Portal.reply("POST", "/society_staffs/31/create_ratings.json", "{\"rating\":{\"id\":79,\"ratings\":5}}");
        // Requests are cleared here, so the final GET check proves a reload after the rating post,
        // not the request that opened the screen.
        Portal.clearRequests();
        AppRun.tap("Rate Now");
        run.run(2000);
        // The posted body carries the stars as ratings and the typed text as comments.
        JSONObject sent = new JSONObject(Portal.last("POST", "/society_staffs/31/create_ratings.json").body);
        assertEquals(5, sent.getInt("ratings"));
        assertEquals("Very punctual", sent.getString("comments"));
        assertTrue(Portal.last("GET", "/society_staffs/31.json") != null);
    }

    /**
     * The dialog opens with the earlier review filled in. Changing only the stars sends a PUT to
     * the rating's id 77, not the staff id 31, and keeps the old comment.
     */
    @Test
    public void updateMyRating() throws Exception {
        AppRun run = openDetail();
        AppRun.tap("Your Rating :4");
        run.run(500);
        StaffRatingDialog dialog = ratingDialog(run);
        assertEquals("Good", dialog.commentEdit.getText().toString());
        ((RatingBar) dialog.ratingBar).setRating(3);
        Portal.reply("PUT", "/society_staffs/77/update_rating.json", "{\"rating\":{\"id\":77,\"ratings\":3}}");
        AppRun.tap("Update");
        run.run(2000);
        JSONObject sent = new JSONObject(Portal.last("PUT", "/society_staffs/77/update_rating.json").body);
        assertEquals(3, sent.getInt("ratings"));
        assertEquals("Good", sent.getString("comments"));
    }

    @Test
    public void allRatingsListed() throws Exception {
        AppRun run = openDetail();
        AppRun.tap("Total Ratings : 2");
        run.run(500);
        StaffRatingDialog dialog = ratingDialog(run);
        // Each of the two ratings gets a row.
        assertEquals(2, dialog.ratingRecycler.getChildCount());
        // The second row is the rating that has no review, and it must still show the reviewer and
        // the flat.
        String row = texts(dialog.ratingRecycler.getChildAt(1));
        // The row text is passed as the message, so a failure shows what the row held.
        assertTrue(row, row.contains("Kiran Jain"));
        assertTrue(row, row.contains("B-202"));
    }
}
