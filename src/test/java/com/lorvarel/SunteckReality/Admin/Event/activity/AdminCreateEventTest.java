/*
 * Tests for the admin create-event form, run under Robolectric. setUp signs in an admin with a
 * first and last name and queues the group and member lists the form preloads. open() starts the
 * form directly. fill() types the text fields and sets dates and times by calling the picker
 * fragments' callbacks. part() extracts single fields from the multipart POST so each value the
 * form sends can be compared.
 */
package com.lorvarel.SunteckReality.Admin.Event.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lorvarel.SunteckReality.Admin.AdminActivity;
import com.lorvarel.SunteckReality.Admin.AdminActivityTest;
import com.lorvarel.SunteckReality.AppRun;
import com.lorvarel.SunteckReality.R;

import app.photo.ExpiryDatePickerFragment;
import app.photo.TimePickerFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import portal.Portal;

/** Create an event from the admin events tab. */
@RunWith(RobolectricTestRunner.class)
public class AdminCreateEventTest {
    /**
     * Set in each setUp and used to build the intent that opens the form.
     */
    Application app;

    @Before
    public void setUp() throws Exception {
        Portal.start();
        Portal.clearReplies();
        Portal.clearRequests();
        app = RuntimeEnvironment.getApplication();
        app.prefs.AppPrefs prefs = AdminActivityTest.signedInAdmin(app);
        // The name is set here because the POST sends it back as created_by "Asha Rao".
        prefs.setFirstName("Asha");
        prefs.setLastName("Rao");
        // Two groups are offered in the share dialog; "Tower B", id 8, is the one
        // groupPickedFromDialogSharesWithGroup expects as group_id.
        Portal.reply("GET", "/usergroups.json", "{\"usergroups\":[{\"id\":5,\"name\":\"Committee\"},{\"id\":8,\"name\":\"Tower B\"}]}");
        Portal.reply("GET", "/minified_user_society.json", "{\"user_societies\":[{\"id\":11,\"user\":{\"firstname\":\"Ravi\",\"lastname\":\"Kumar\"},\"user_flat\":{\"block\":\"A\",\"flat\":\"101\"}}]}");
    }

    AppRun open() throws Exception {
        AppRun run = new AppRun();
        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from an application
        // context. The 2000 ms run lets both preload requests complete.
        run.start(new Intent(app, AdminCreateEventActivty.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        run.run(2000);
        return run;
    }

    /**
     * Idling the main looper after the tap commits the picker's fragment so it can be found by the
     * tag "DatePicker". onDateSet is then called directly with a null view. The month is
     * zero-based: 2026, 11, 20 appears on screen as "20/12/2026".
     */
    public static void pick(AppRun run, String field, int year, int month, int day) {
        AppRun.tap(field);
        shadowOf(Looper.getMainLooper()).idle();
        ((ExpiryDatePickerFragment) ((FragmentActivity) run.current).getSupportFragmentManager().findFragmentByTag("DatePicker"))
                .onDateSet(null, year, month, day);
    }

    /**
     * Works like pick, using the fragment tagged "TimePicker". For example, 18:00 is shown as
     * "06:00 PM".
     */
    public static void pickTime(AppRun run, String field, int hour, int minute) {
        AppRun.tap(field);
        shadowOf(Looper.getMainLooper()).idle();
        ((TimePickerFragment) ((FragmentActivity) run.current).getSupportFragmentManager().findFragmentByTag("TimePicker"))
                .onTimeSet(null, hour, minute);
    }

    /**
     * Fills every required field except the share option, which each test chooses itself. Passing
     * an empty venue lets the validation test reach the venue check. Checking the RSVP switch is
     * what makes the form send rsvp_action "1" and show "ON".
     */
    void fill(AppRun run, String venue) {
        AdminCreateEventActivty screen = (AdminCreateEventActivty) run.current;
        AppRun.type(screen.titleEdit, "Diwali Mela");
        AppRun.type(screen.descriptionEdit, "Lights and food");
        pick(run, "Start Date", 2026, 11, 20);
        pick(run, "End Date", 2026, 11, 21);
        pickTime(run, "Start Time", 18, 0);
        pickTime(run, "End Time", 21, 30);
        AppRun.type(screen.venueEdit, venue);
        screen.rsvpSwitch.setChecked(true);
    }

    /**
     * Finds the first part named name, skips its headers up to the blank CRLF line and returns the
     * value up to the next CRLF. For example, the text name="event_at", then CRLF CRLF, then "Club
     * House" followed by CRLF, yields "Club House". Only single-line values can be read this way,
     * and a missing name fails the assertion with the whole body in the message.
     */
    static String part(String body, String name) {
        int at = body.indexOf("name=\"" + name + "\"");
        assertTrue(name + " missing in " + body, at >= 0);
        String rest = body.substring(at);
        rest = rest.substring(rest.indexOf("\r\n\r\n") + 4);
        return rest.substring(0, rest.indexOf("\r\n"));
    }

    @Test
    public void preloadsGroupsAndMembersThenPostsEventForAll() throws Exception {
        Portal.reply("POST", "/events.json", "{\"id\":90}");
        AppRun run = open();
        assertEquals("token=tok1", Portal.last("GET", "/usergroups.json").query);
        assertEquals("token=tok1&society_id=3", Portal.last("GET", "/minified_user_society.json").query);
        fill(run, "Club House");
        AdminCreateEventActivty screen = (AdminCreateEventActivty) run.current;
        // Built from the displayed date and time so it can be compared with from_time; the later
        // literal check pins down the format.
        String from = screen.startDateText.getText() + "T" + screen.startTimeText.getText();
        assertEquals("ON", ((TextView) run.current.findViewById(R.id.mEventSwithOnOffText)).getText().toString());
        AppRun.tap("All Members");
        // Following is off so the intent back to AdminActivity is only recorded, and the test
        // reads its extras.
        run.follow = false;
        AppRun.tap("Submit");
        run.run(3000);
        Portal.Call post = Portal.last("POST", "/events.json");
        assertEquals("token=tok1", post.query);
        assertEquals("Diwali Mela", part(post.body, "event_name"));
        assertEquals("Club House", part(post.body, "event_at"));
        assertEquals("Asha Rao", part(post.body, "created_by"));
        assertEquals("3", part(post.body, "id_society"));
        assertEquals("Function And Event", part(post.body, "event_type"));
        assertEquals(from, part(post.body, "from_time"));
        assertEquals("20/12/2026T06:00 PM", from);
        assertEquals("1", part(post.body, "rsvp_action"));
        assertEquals("1", part(post.body, "publish"));
        // Sharing with all members sends shared 0 and group_id 0; picking a group changes both, as
        // the next test shows.
        assertEquals("0", part(post.body, "shared"));
        assertEquals("0", part(post.body, "group_id"));
        assertEquals("77", part(post.body, "user_society_id"));
        Intent back = run.intents.get(run.intents.size() - 1);
        assertEquals(AdminActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("My Events", back.getStringExtra("moduleName"));
        // After a reply that carries an id, the form sends the admin back to its events section,
        // at tab position 2.
        assertEquals(2, back.getIntExtra("AdminActivityPosition", -1));
    }

    @Test
    public void groupPickedFromDialogSharesWithGroup() throws Exception {
        Portal.reply("POST", "/events.json", "{\"id\":90}");
        AppRun run = open();
        fill(run, "Club House");
        AppRun.tap("Group Members");
        run.run(300);
        // Tapping the group's name in the dialog is what sets shared to 1 and group_id to 8.
        AppRun.tap("Tower B");
        run.run(300);
        run.follow = false;
        AppRun.tap("Submit");
        run.run(3000);
        Portal.Call post = Portal.last("POST", "/events.json");
        assertEquals("1", part(post.body, "shared"));
        assertEquals("8", part(post.body, "group_id"));
    }

    @Test
    public void missingVenueOrShareOptionStopsSubmit() throws Exception {
        AppRun run = open();
        fill(run, "");
        // The venue is checked before the share option, so the two toasts appear one per tap in
        // this order.
        AppRun.tap("Submit");
        assertEquals("Please enter the venue.", ShadowToast.getTextOfLatestToast());
        AppRun.type(((AdminCreateEventActivty) run.current).venueEdit, "Club House");
        AppRun.tap("Submit");
        assertEquals("Please select one of the sharing option.", ShadowToast.getTextOfLatestToast());
        run.run(500);
        // Neither failed submit may reach the server.
        assertNull(Portal.last("POST", "/events.json"));
    }

    @Test
    public void replyWithoutIdShowsError() throws Exception {
        // A reply with no id counts as a failure, even though the request itself succeeds.
        Portal.reply("POST", "/events.json", "{\"errors\":\"invalid\"}");
        AppRun run = open();
        fill(run, "Club House");
        AppRun.tap("All Members");
        AppRun.tap("Submit");
        run.run(3000);
        assertEquals("Something Went Wrong", ShadowToast.getTextOfLatestToast());
        assertEquals(AdminCreateEventActivty.class, run.current.getClass());
    }
}
