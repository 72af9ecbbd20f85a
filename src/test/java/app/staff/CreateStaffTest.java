/*
 * Opens the staff registration form from My Staff with scripted replies and checks two things. The
 * first is that an end time cannot precede the start time when the range is a single day. The
 * second is the multipart body the form posts, which holds one set of helpdesk operation fields
 * per chosen weekday. openForm walks from the staff list through Add and the create-staff icon,
 * then returns the form activity so its fields can be read directly. The date and time pickers are
 * driven by helpers from another test class.
 */
package app.staff;

import static org.junit.Assert.assertEquals;
import static com.lorvarel.SunteckReality.Admin.Event.activity.AdminCreateEventTest.pick;
import static com.lorvarel.SunteckReality.Admin.Event.activity.AdminCreateEventTest.pickTime;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.lorvarel.SunteckReality.AppRun;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.BottomTab.Account.Staff.MyStaffActivty;
import com.lorvarel.SunteckReality.BottomTab.Account.activity.CreateStaffActivity;

import app.prefs.AppPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import portal.Portal;

/** Register new staff from My Staff; the multipart fields the form sends (the "needs staff type" rule: AccountStaffTest). */
@RunWith(RobolectricTestRunner.class)
public class CreateStaffTest {
    Application app;

    @Before
    public void setUp() throws Exception {
        Portal.start();
        Portal.clearReplies();
        Portal.clearRequests();
        app = RuntimeEnvironment.getApplication();
        AppPrefs prefs = new AppPrefs(app);
        prefs.setToken("tok1");
        prefs.setSocietyId("3");
        prefs.setUserSocietyId(11);
        // Associate flat 21 is written raw, and it must come back as associate_flat_id in the
        // post.
        prefs.editor.putString(prefs.associateFlatIdKey, "21").commit();
        // The static refresh flag is cleared first, so it can only end up true through this test's
        // successful save.
        MyStaffActivty.shouldRefresh = false;
        Portal.reply("GET", "/staffworkingsonflat.json", "{\"staff_workings\":[]}");
        Portal.reply("GET", "/staffworktypelist.json", "{\"staff_types\":[\"Personal\",\"Shared\"]}");
        // Work types served for the chosen staff type, with ids 4 and 5; the Cook entry (id 5) is
        // the one picked later.
        Portal.reply("GET", "/society_staff_types.json", "{\"staff_type\":[{\"id\":4,\"staff_type\":\"Maid\"},{\"id\":5,\"staff_type\":\"Cook\"}]}");
    }

    CreateStaffActivity openForm(AppRun run) throws Exception {
        run.start(new Intent(app, MyStaffActivty.class));
        run.run(1500);
        AppRun.tap("Add");
        run.run(300);
        AppRun.tapImage(R.drawable.ic_create_staff);
        run.run(2000);
        return (CreateStaffActivity) run.current;
    }

    @Test
    public void endTimeBeforeStartOnOneDayIsRefused() throws Exception {
        AppRun run = new AppRun();
        CreateStaffActivity form = openForm(run);
        // Both dates fall on the same day, so 18:00 followed by 09:30 makes the end earlier than
        // the start, and the end time must be refused.
        pick(run, "Valid From", 2026, 11, 20);
        pick(run, "Valid Till", 2026, 11, 20);
        pickTime(run, "Start Time", 18, 0);
        pickTime(run, "End Time", 9, 30);
        assertEquals("End time can not be prior to start time", ShadowToast.getTextOfLatestToast());
        // A refused end time leaves the field empty, and a later valid time of 19:30 is shown in
        // 12-hour form.
        assertEquals("", form.endTimeView.getText().toString());
        pickTime(run, "End Time", 19, 30);
        assertEquals("07:30 PM", form.endTimeView.getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void newStaffIsSentAsMultipartForm() throws Exception {
        AppRun run = new AppRun();
        CreateStaffActivity form = openForm(run);
        // Staff types are loaded as the form opens.
        assertEquals("token=tok1", Portal.last("GET", "/staffworktypelist.json").query);
        AppRun.tap("Select Staff Type");
        run.run(300);
        AppRun.tap("Personal");
        run.run(1500);
        // Picking Personal filters the work types with related_to_eq, and the recorded query keeps
        // the square brackets unescaped.
        assertEquals("token=tok1&society_id=3&q[related_to_eq]=Personal", Portal.last("GET", "/society_staff_types.json").query);
        // The spinner count is one more than the two types in the reply.
        assertEquals(3, form.workTypeSpinner.getCount());
        AppRun.tap("Select Work Type");
        run.run(300);
        AppRun.tap("Cook");
        run.run(300);
        AppRun.reads(run.current.findViewById(R.id.spinnerStaffType));
        AppRun.reads(form.workTypeSpinner);
        AppRun.type(form.firstNameEdit, "Lata");
        AppRun.type(form.lastNameEdit, "Devi");
        AppRun.type(form.mobileEdit, "9800000005");
        pick(run, "Valid From", 2026, 11, 20);
        // Month numbers passed to pick start at 0, so 2027, 5, 20 is sent below as expiry
        // 20/06/2027.
        pick(run, "Valid Till", 2027, 5, 20);
        pickTime(run, "Start Time", 9, 0);
        // 18:30 shows in the field as 06:30 PM but goes into the body as end_hour 18 and end_min
        // 30.
        pickTime(run, "End Time", 18, 30);
        assertEquals("06:30 PM", form.endTimeView.getText().toString());
        // Three weekdays are chosen in the order Mon, Wed, Fri, and the body must list them as
        // indices 0 to 2 in that order.
        AppRun.tap("Mon");
        AppRun.tap("Wed");
        AppRun.tap("Fri");
        // A failed request closes the progress dialog, so the form can be sent again.
        Portal.reply("POST", "/society_staffs.json", 500, "{}");
        AppRun.tap("Submit");
        run.run(2000);
        // After the 500 reply the form is still open and its progress dialog is closed.
        assertFalse(form.progressDialog.isShowing());
        assertFalse(form.isFinishing());
        // The second post is answered with a created id, and only this request's body is examined
        // below.
        Portal.reply("POST", "/society_staffs.json", "{\"id\":99}");
        AppRun.tap("Submit");
        run.run(3000);
        String body = Portal.last("POST", "/society_staffs.json").body;
        // The body is passed as the assertion message so that a failing match prints it.
        assertTrue(body, body.contains("name=\"first_name\"") && body.contains("Lata"));
        // The (?s) flag lets .* span the line breaks between a part's header and its value, and
        // \s+ absorbs the blank line before the value.
        assertTrue(body, body.matches("(?s).*name=\"staff_type\"\\s+Personal.*"));
        assertTrue(body, body.matches("(?s).*name=\"type_id\"\\s+5.*"));
        assertTrue(body, body.matches("(?s).*name=\"expiry\"\\s+20/06/2027.*"));
        assertTrue(body, body.matches("(?s).*name=\"associate_flat_id\"\\s+21.*"));
        String[] days = {"monday", "wednesday", "friday"};
        for (int i = 0; i < days.length; i++) {
            // Each day's entry is matched by its index, with the square brackets escaped for the
            // regex.
            String day = "(?s).*name=\"helpdesk_operations_attributes\\[" + i + "\\]\\[";
            assertTrue(body, body.matches(day + "dayofweek\\]\"\\s+" + days[i] + "\\s.*"));
            // Start and end are split into hour and minute with zero padding, so 9:00 becomes
            // start_hour 09 and start_min 00.
            assertTrue(body, body.matches(day + "start_hour\\]\"\\s+09\\s.*") && body.matches(day + "start_min\\]\"\\s+00\\s.*"));
            assertTrue(body, body.matches(day + "end_hour\\]\"\\s+18\\s.*") && body.matches(day + "end_min\\]\"\\s+30\\s.*"));
        }
        assertEquals("Staff Created successfully.", ShadowToast.getTextOfLatestToast());
        // Success sets the static refresh flag for the staff list and finishes the form.
        assertTrue(MyStaffActivty.shouldRefresh);
        assertTrue(form.isFinishing());
    }
}
