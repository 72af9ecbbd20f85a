/*
 * Tests the resident poll screens: the list with vote results, casting a vote, and the create-poll
 * form with its preview and checks. One canned reply holds a poll the user can still vote in and
 * one already voted. Every test opens the module through myOpinion. The creation tests then go
 * through createPoll and the date and time helpers, which tap picker dialogs by their labels and
 * idle the main looper so each dialog opens and closes before the next tap. Views are found by
 * their visible text through shown, so hidden rows are never matched.
 */
package com.lorvarel.SunteckReality.ResidentUser.Polls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.TimePickerDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvarel.SunteckReality.AppRun;
import com.lorvarel.SunteckReality.Home.activity.MySocietyActivity;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.ResidentUser.Notice.activity.CreatePollsActivity;
import com.lorvarel.SunteckReality.ResidentUser.ResidentModules;

import app.poll.dialog.PollListFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import portal.Portal;

/** The poll list with results, voting, and creating a poll. */
@RunWith(RobolectricTestRunner.class)
public class PollsTest extends ResidentModules {
    /**
     * Poll 8 has no vote, so its Vote button shows. Poll 9 has has_voted "true" on option 91, so
     * its Vote button and option rows are hidden. has_voted is sent as a string, not a boolean.
     */
    static final String POLLS = "{\"polls\":["
            + "{\"id\":8,\"subject\":\"Paint colour\",\"status\":\"Active\",\"poll_options\":["
            + "{\"id\":81,\"poll_id\":8,\"name\":\"Blue\",\"vote_share\":60,\"has_voted\":\"false\"},"
            + "{\"id\":82,\"poll_id\":8,\"name\":\"Green\",\"vote_share\":40,\"has_voted\":\"false\"}]},"
            + "{\"id\":9,\"subject\":\"Gym hours\",\"status\":\"Active\",\"poll_options\":["
            + "{\"id\":91,\"poll_id\":9,\"name\":\"6-10\",\"vote_share\":100,\"has_voted\":\"true\"},"
            + "{\"id\":92,\"poll_id\":9,\"name\":\"8-12\",\"vote_share\":0,\"has_voted\":\"false\"}]}]}";

    AppRun myOpinion() throws Exception {
        Portal.reply("GET", "/polls.json", POLLS);
        return openModule("My Opinion", roles("spree_mysociety", "spree_polls"), modules("POLL"));
    }

    @Test
    public void pollsListedWithResults() throws Exception {
        AppRun run = myOpinion();
        // The list query carries society_id before the token.
        assertEquals("society_id=3&token=tok1", Portal.last("GET", "/polls.json").query);
        RecyclerView rows = fragment(run.current, PollListFragment.class).recyclerView;
        assertEquals(2, rows.getChildCount());
        java.util.List<String> open = texts(rows.getChildAt(0));
        assertTrue(open.toString(), open.containsAll(java.util.Arrays.asList("Paint colour", "Active", "Blue", "Green")));
        assertTrue(rows.getChildAt(0).findViewById(R.id.mButtonVoteIn).isShown());
        assertFalse(rows.getChildAt(1).findViewById(R.id.mButtonVoteIn).isShown());
        assertFalse(rows.getChildAt(1).findViewById(R.id.mPollingOption1).isShown());
    }

    @Test
    public void voteForAnOption() throws Exception {
        AppRun run = myOpinion();
        Portal.reply("POST", "/poll_votes.json", "{\"id\":500}");
        View card = fragment(run.current, PollListFragment.class).recyclerView.getChildAt(0);
        // Choosing Green on poll 8 must send option id 82, as asserted below.
        tapRadioBeside(card, "Green");
        AppRun.tap(card, "Vote");
        run.run(2000);
        Portal.Call vote = Portal.last("POST", "/poll_votes.json");
        assertEquals("token=tok1", vote.query);
        JSONObject body = new JSONObject(vote.body);
        assertEquals(8, body.getInt("poll_id"));
        assertEquals(82, body.getInt("poll_option_id"));
        // After a vote the app returns to the module page, named by the moduleName extra.
        assertEquals(MySocietyActivity.class, run.current.getClass());
        assertEquals("My Opinion", run.current.getIntent().getStringExtra("moduleName"));
    }

    /**
     * Runs the main looper's pending tasks so that a dialog opened or dismissed by the last tap
     * has settled.
     */
    static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** A user taps the radio button beside an option's name (the radio shows no text of its own). */
    static void tapRadioBeside(View card, String option) {
        View name = shown(card, option);
        ViewGroup row = (ViewGroup) name.getParent();
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof RadioButton && row.getChildAt(i).isShown()) {
                row.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no radio button beside \"" + option + "\"");
    }

    /**
     * Searches depth first, parent before children, and returns the first TextView whose whole
     * text equals the given text and that isShown. isShown also needs every ancestor visible.
     * Returns null when nothing matches.
     */
    static View shown(View v, String text) {
        if (v.isShown() && v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = shown(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Opens the date picker by its label and accepts the date it offers with OK, idling after each
     * tap.
     */
    static void pickDate(AppRun run, String icon) {
        AppRun.tap(icon);
        idle();
        AppRun.tap("OK");
        idle();
    }

    /**
     * Sets the time picker to the given hour with minute 0 before OK. An hour of 18 later shows as
     * "06:00 PM".
     */
    static void pickTime(AppRun run, String icon, int hour) {
        AppRun.tap(icon);
        idle();
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).updateTime(hour, 0);
        AppRun.tap("OK");
        idle();
    }

    /**
     * Leaves the form with subject and two options filled. The third option, dates and times are
     * left to the caller.
     */
    AppRun createPoll() throws Exception {
        // A member allowed to create polls opens the form from the list's add button.
        AppRun run = myOpinion();
        AppRun.tapImage(android.R.drawable.ic_input_add);
        run.run(1000);
        assertEquals(CreatePollsActivity.class, run.current.getClass());
        AppRun.type(((EditText) run.current.findViewById(R.id.mEditTextSubject)), "Diwali party");
        AppRun.type(((EditText) run.current.findViewById(R.id.mOption1)), "Yes");
        AppRun.type(((EditText) run.current.findViewById(R.id.mOption2)), "No");
        return run;
    }

    @Test
    public void createPollForAllMembers() throws Exception {
        Portal.reply("POST", "/polls.json", "{\"id\":10}");
        AppRun run = createPoll();
        AppRun.type(((EditText) run.current.findViewById(R.id.mOption3)), "Maybe");
        pickDate(run, "Pick start date");
        pickDate(run, "Pick end date");
        pickTime(run, "Pick start time", 10);
        pickTime(run, "Pick end time", 18);
        String start = ((TextView) run.current.findViewById(R.id.mTextStartdate)).getText().toString();
        assertEquals("06:00 PM", ((TextView) run.current.findViewById(R.id.mTextEndTime)).getText().toString());
        AppRun.tap("All Members");
        AppRun.tap("Proceed");
        run.run(2000);
        Portal.Call call = Portal.last("POST", "/polls.json");
        assertEquals("token=tok1", call.query);
        JSONObject poll = new JSONObject(call.body);
        assertEquals("Diwali party", poll.getString("subject"));
        assertEquals("3", poll.getString("society_id"));
        // The start field is the start date text, a "T", then the time text. Hour 10 gives "T10:00
        // AM".
        assertEquals(start + "T10:00 AM", poll.getString("start"));
        JSONArray options = poll.getJSONArray("options");
        assertEquals(3, options.length());
        assertEquals("Yes", options.getJSONObject(0).getString("name"));
        // With All Members chosen, each option's group_id is sent as "0".
        assertEquals("0", options.getJSONObject(0).getString("group_id"));
        assertEquals("Maybe", options.getJSONObject(2).getString("name"));
        assertEquals(MySocietyActivity.class, run.current.getClass());
        assertEquals("My Opinion", run.current.getIntent().getStringExtra("moduleName"));
    }

    @Test
    public void previewShowsThePollReadably() throws Exception {
        AppRun run = createPoll();
        pickDate(run, "Pick start date");
        pickDate(run, "Pick end date");
        pickTime(run, "Pick start time", 10);
        pickTime(run, "Pick end time", 18);
        AppRun.tap("Preview");
        run.run(300);
        AppRun.readsWide();
        View preview = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(shown(preview, "Diwali party"));
        assertNotNull(shown(preview, "1.Yes"));
        assertNotNull(shown(preview, "2.No"));
    }

    @Test
    public void createPollNeedsDatesAndDistinctTimes() throws Exception {
        AppRun run = createPoll();
        // With nothing picked, the first check to fail is the start date.
        AppRun.tap("Proceed");
        assertEquals("Please Select Start Date", ShadowToast.getTextOfLatestToast());
        pickDate(run, "Pick start date");
        pickDate(run, "Pick end date");
        pickTime(run, "Pick start time", 10);
        // Both times at hour 10 trip the equal-times check, so no poll is posted.
        pickTime(run, "Pick end time", 10);
        AppRun.tap("Proceed");
        assertEquals("Start time & end time cannot be same", ShadowToast.getTextOfLatestToast());
        assertNull(Portal.last("POST", "/polls.json"));
    }
}
