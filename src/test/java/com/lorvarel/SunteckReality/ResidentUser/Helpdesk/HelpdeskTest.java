/*
 * Tests the resident's and the engineer's helpdesk lists, reloading from page one after the user
 * leaves and returns, the rating dialog a closed, unrated complaint brings up, and raising a new
 * complaint. Fixtures come from complaint(), and myHelpdesk serves the same complaints on both the
 * user and the admin list endpoints. The role passed in then decides which endpoint the screen
 * calls, and the tests check that choice through the recorded query. Each test opens the module
 * through the inherited ResidentModules helpers and inspects rows, toasts and recorded requests.
 */
package com.lorvarel.SunteckReality.ResidentUser.Helpdesk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvarel.SunteckReality.AppRun;
import com.lorvarel.SunteckReality.Home.activity.MySocietyActivity;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.ResidentUser.Helpdesk.activity.HelpDeskActivity;
import com.lorvarel.SunteckReality.ResidentUser.Helpdesk.activity.HelpDeskDetailViewActivity;
import com.lorvarel.SunteckReality.ResidentUser.ResidentModules;

import app.helpdesk.complaint.HelpDeskFragment;
import app.osr.appointment2.OsrFeedbackDialog;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import portal.Portal;

/** My complaints by role, raising a complaint, rating a closed complaint. */
@RunWith(RobolectricTestRunner.class)
public class HelpdeskTest extends ResidentModules {
    /**
     * Builds one complaint's JSON, putting state into both issue_status and current_fixed_state
     * and inserting feedbacks as raw array text. For example, complaint(33, "Closed", "[]") yields
     * HD-33 with no feedback, the case that triggers the rating dialog.
     */
    static String complaint(int id, String state, String feedbacks) {
        return "{\"id\":" + id + ",\"ticket_number\":\"HD-" + id + "\",\"heading\":\"Leaking tap\",\"category_type\":\"Plumbing\","
                + "\"issue_status\":\"" + state + "\",\"current_fixed_state\":\"" + state + "\",\"color_code\":\"#ff0000\","
                + "\"created_at\":\"2026-12-01T09:00:00.000+05:30\",\"updated_at\":\"2026-12-02T09:00:00.000+05:30\",\"updated_by\":\"Desk\","
                + "\"posted_by\":\"Asha\",\"feedbacks\":" + feedbacks + "}";
    }

    /**
     * Both list endpoints get the same reply, so whichever one the role selects returns data. The
     * section argument is the role added next to spree_mysociety.
     */
    AppRun myHelpdesk(String section, String complaints) throws Exception {
        Portal.reply("GET", "/user/society_helpdesk.json", "{\"complaints\":[" + complaints + "],\"pages\":1}");
        Portal.reply("GET", "/admin/society_helpdesk.json", "{\"complaints\":[" + complaints + "],\"pages\":1}");
        return openModule("My Helpdesk", roles("spree_mysociety", section), modules("HELPDESK"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void residentSeesOwnComplaints() throws Exception {
        AppRun run = myHelpdesk("spree_complaints", complaint(31, "Open", "[]"));
        // A resident with spree_complaints is served from the user endpoint, page 1 of 20 for
        // society 3.
        assertEquals("token=tok1&society_id=3&page=1&per_page=20", Portal.last("GET", "/user/society_helpdesk.json").query);
        RecyclerView rows = fragment(run.current, HelpDeskFragment.class).recyclerView;
        assertEquals(1, rows.getChildCount());
        java.util.List<String> row = texts(rows.getChildAt(0));
        assertTrue(row.toString(), row.containsAll(java.util.Arrays.asList("HD-31", "Leaking tap", "Plumbing", "Open")));
        AppRun.tap("You can raise a ticket by clicking on the button below.");
        AppRun.reads(rows.getChildAt(0).findViewById(R.id.mTextStatus));
        run.follow = false;
        AppRun.tap(rows, "Leaking tap");
        run.run(500);
        assertEquals(HelpDeskDetailViewActivity.class.getName(), run.intents.get(run.intents.size() - 1).getComponent().getClassName());
        assertEquals("31", run.intents.get(run.intents.size() - 1).getStringExtra("complaint_id"));
    }

    @Test
    public void comingBackReloadsFromPageOne() throws Exception {
        // Twenty complaints with ids 1 to 20 fill exactly one page of per_page 20. Together with
        // "pages":2, this lets scrolling to the end request a second page.
        StringBuilder page = new StringBuilder(complaint(1, "Open", "[]"));
        for (int i = 2; i <= 20; i++) {
            page.append(",").append(complaint(i, "Open", "[]"));
        }
        Portal.reply("GET", "/user/society_helpdesk.json", "{\"complaints\":[" + page + "],\"pages\":2}");
        AppRun run = openModule("My Helpdesk", roles("spree_mysociety", "spree_complaints"), modules("HELPDESK"));
        RecyclerView rows = fragment(run.current, HelpDeskFragment.class).recyclerView;
        // Scrolling far past the last row is what triggers the next-page request checked below.
        rows.scrollBy(0, 5000);
        run.run(1000);
        assertEquals("token=tok1&society_id=3&page=2&per_page=20", Portal.last("GET", "/user/society_helpdesk.json").query);
        // The user opens a ticket and comes back to the list.
        run.follow = false;
        AppRun.tap(rows, "Leaking tap");
        // The list activity's own pause and resume are called by reflection to stand for leaving
        // the list and coming back to it.
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(run.current, "performPause");
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(run.current, "performResume",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(boolean.class, false),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(String.class, "back"));
        run.run(1000);
        // After resuming, the list asks for page 1 again rather than continuing from page 2.
        assertEquals("token=tok1&society_id=3&page=1&per_page=20", Portal.last("GET", "/user/society_helpdesk.json").query);
        assertEquals(20, rows.getChildCount());
    }

    @Test
    public void engineerSeesAssignedComplaints() throws Exception {
        // Staff id 8 is expected to appear as q[assigned_to_eq] in the engineer's list query.
        prefs.setStaffId(8);
        AppRun run = myHelpdesk("spree_helpdesk_engineer", complaint(32, "Open", "[]"));
        // An engineer never calls the resident endpoint; only the admin endpoint is used.
        assertNull(Portal.last("GET", "/user/society_helpdesk.json"));
        // The filter ORs the assigned staff (8) with the user society (11). The value 11 is the
        // same user society id the rating test expects in its post.
        assertEquals("token=tok1&society_id=3&q[assigned_to_eq]=8&q[m]=or&q[user_society_id_eq]=11&page=1&per_page=20",
                Portal.last("GET", "/admin/society_helpdesk.json").query);
        RecyclerView rows = fragment(run.current, HelpDeskFragment.class).recyclerView;
        assertTrue(texts(rows.getChildAt(0)).contains("HD-32"));
    }

    /**
     * Sends a down and an up event at the same instant, at height 10 and a fraction of the view's
     * width. For example, a 500-pixel-wide view with fraction 0.7 is touched at x = 350.
     */
    static void tap(View v, float fraction) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, v.getWidth() * fraction, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, v.getWidth() * fraction, 10, 0));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void closedUnratedComplaintAsksForRating() throws Exception {
        AppRun run = myHelpdesk("spree_complaints", complaint(33, "Closed", "[]"));
        // The dialog is already showing after the list loads, because the only complaint is closed
        // and has an empty feedbacks array.
        OsrFeedbackDialog dialog = fragment(run.current, OsrFeedbackDialog.class);
        assertNotNull(dialog);
        // The dialog shows the complaint's label with a leading "#".
        assertEquals("#HD-33", dialog.tickitText.getText().toString());
        AppRun.readsWide();
        AppRun.tap("Submit");
        // Submitting with no rating picked only toasts.
        assertEquals("Please select an option to submit the feedback", ShadowToast.getTextOfLatestToast());
        // The reply is registered and requests are cleared after the empty submit, so the POST and
        // the list reload checked below come from the rated submit.
        Portal.reply("POST", "/crm/create_osr_log.json", "{\"id\":90}");
        Portal.clearRequests();
        // A touch at 70% of the rating bar's width is expected to give rating 4 in the posted log.
        tap(dialog.ratingBar, 0.7f);
        // The smiley names (the picked one white, the others white_light) read on the ground drawn beside the first name.
        assertTrue(AppRun.contrast(run.current.getColor(R.color.white_light), AppRun.ground(dialog.ratingBar, 1, dialog.ratingBar.getHeight() - 8)) >= 3);
        AppRun.type(dialog.commentInput, "Fixed well");
        AppRun.tap("Submit");
        run.run(2000);
        // The feedback is posted as osr_log with about "ComplaintFeedback" and about_id set to the
        // complaint id.
        JSONObject log = new JSONObject(Portal.last("POST", "/crm/create_osr_log.json").body).getJSONObject("osr_log");
        assertEquals("ComplaintFeedback", log.getString("about"));
        assertEquals(33, log.getInt("about_id"));
        assertEquals(4, log.getInt("rating"));
        assertEquals("Fixed well", log.getString("comment"));
        assertEquals(11, log.getInt("user_society_id"));
        assertEquals("5", log.getString("user_id"));
        // A successful rating reloads the resident list.
        assertNotNull(Portal.last("GET", "/user/society_helpdesk.json"));
    }

    @Test
    public void raiseComplaint() throws Exception {
        AppRun run = myHelpdesk("spree_complaints", complaint(34, "Open", "[]"));
        // The add button is expected visible for a resident with spree_complaints.
        View fab = fragment(run.current, HelpDeskFragment.class).fabAdd;
        assertTrue(fab.isShown());
        // Issue types and categories are registered before the form opens, because the form
        // requests them while the user fills it.
        Portal.reply("GET", "/user/issue_type.json", "{\"data\":[{\"id\":7,\"name\":\"Plumbing\"},{\"id\":9,\"name\":\"Electrical\"}]}");
        Portal.reply("GET", "/crm/admin/helpdesk_categories.json", "{\"helpdesk_categories\":[{\"id\":70,\"name\":\"Tap\"}]}");
        Portal.reply("POST", "/complaints.json", "{\"id\":35}");
        AppRun.tapImage(android.R.drawable.ic_input_add);
        run.run(2000);
        assertEquals(HelpDeskActivity.class, run.current.getClass());
        // This query sends society_id before token, unlike the list queries.
        assertEquals("society_id=3&token=tok1", Portal.last("GET", "/user/issue_type.json").query);
        AppRun.tap("Personal");
        // Picking Plumbing (id 7) requests only that issue type's categories, as the
        // q[issue_type_id_eq]=7 filter shows.
        AppRun.tap("Plumbing");
        run.run(1000);
        assertEquals("token=tok1&q[issue_type_id_eq]=7", Portal.last("GET", "/crm/admin/helpdesk_categories.json").query);
        AppRun.tap("Submit");
        // Submitting without a category only toasts and does not post.
        assertEquals("Please Select Category", ShadowToast.getTextOfLatestToast());
        ((Spinner) run.current.findViewById(R.id.mSpinnerCtegory)).setSelection(1);
        AppRun.type(((EditText) run.current.findViewById(R.id.mEditTitle)), "Kitchen tap leaks");
        AppRun.type(((EditText) run.current.findViewById(R.id.mDescription)), "Drips all night");
        // The picked category reads white on the spinner's colour.
        Spinner category = run.current.findViewById(R.id.mSpinnerCtegory);
        assertEquals(android.graphics.Color.WHITE, ((TextView) category.getSelectedView()).getCurrentTextColor());
        android.graphics.drawable.Drawable back = category.getBackground();
        assertTrue(back instanceof android.graphics.drawable.ColorDrawable && ((android.graphics.drawable.ColorDrawable) back).getColor() != android.graphics.Color.WHITE);
        AppRun.tap("High");
        AppRun.tap("Submit");
        run.run(3000);
        // The complaint goes out as a multipart form, so field values are searched for in the raw
        // body text.
        String body = Portal.last("POST", "/complaints.json").body;
        assertTrue(body.contains("Kitchen tap leaks"));
        assertTrue(body.contains("Drips all night"));
        assertTrue(body.contains("Personal"));
        // Category 70 may appear either right after a category_type_id part header or as a bare
        // line, and both layouts are accepted.
        assertTrue(body.contains("name=\"category_type_id\"\r\n\r\n70") || body.contains("\r\n70\r\n"));
        // After a successful post the app returns to the module screen with moduleName "My
        // Helpdesk".
        assertEquals(MySocietyActivity.class, run.current.getClass());
        assertEquals("My Helpdesk", run.current.getIntent().getStringExtra("moduleName"));
    }
}
