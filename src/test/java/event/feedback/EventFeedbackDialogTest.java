/*
 * These tests cover leaving a rating and comment on event 61 from UserEventDetailActivity. setUp
 * signs in through AdminActivityTest.signedInAdmin and registers the event reply. openDialog()
 * opens the detail, taps "Add Feedback" and finds the dialog by the tag "Show". A rated post goes
 * to the OSR log endpoint; success closes the dialog and shows the comment on the event. A 500
 * reply keeps the dialog open with a retry message, and a missing rating stops the post before any
 * request.
 */
package event.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lorvarel.SunteckReality.Admin.AdminActivityTest;
import com.lorvarel.SunteckReality.AppRun;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.ResidentUser.Event.Activity.UserEventDetailActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import portal.Portal;

/** Rate and comment on an event from the resident event detail. */
@RunWith(RobolectricTestRunner.class)
public class EventFeedbackDialogTest {
    /**
     * The id 61 matches the event_id extra and the about_id that must be posted. feedbacks is
     * empty, so any comment shown afterwards comes from the post reply.
     */
    static final String EVENT = "{\"id\":61,\"user_society_id\":77,\"event_name\":\"Diwali Mela\",\"event_at\":\"Club House\","
            + "\"from_time\":\"2026-12-20T18:00:00.000+05:30\",\"to_time\":\"2026-12-20T21:00:00.000+05:30\",\"going\":2,\"not_going\":1,\"maybe\":1,"
            + "\"is_liked\":false,\"total_likes\":0,\"shared\":0,\"status\":\"Published\",\"description\":\"Lights\",\"rsvp_action\":\"1\",\"did_rsvpd\":false,"
            + "\"documents\":[],\"feedbacks\":[],\"going_list\":[],\"not_going_list\":[],\"maybe_list\":[],\"liked_users\":[]}";

    Application app;

    @Before
    public void setUp() throws Exception {
        Portal.start();
        Portal.clearReplies();
        Portal.clearRequests();
        app = RuntimeEnvironment.getApplication();
        // The "token=tok1" query checked on the post depends on the session this call sets up.
        AdminActivityTest.signedInAdmin(app);
        Portal.reply("GET", "/new_event/61.json", EVENT);
    }

    EventFeedbackDialog openDialog(AppRun run) throws Exception {
        run.start(new Intent(app, UserEventDetailActivity.class).putExtra("event_id", "61"));
        run.run(2000);
        // The same "Add Feedback" label opens the dialog here and submits it inside the dialog.
        AppRun.tap("Add Feedback");
        run.run(500);
        // The cast fails if a fragment of another type holds the tag "Show".
        return (EventFeedbackDialog) ((FragmentActivity) run.current).getSupportFragmentManager().findFragmentByTag("Show");
    }

    @Test
    public void ratedFeedbackIsPostedAndShownOnTheEvent() throws Exception {
        Portal.reply("POST", "/crm/create_osr_log.json", "{\"id\":5,\"comment\":\"Lovely evening\",\"rating\":4,\"created_at\":\"2026-12-21T10:00:00.000+05:30\",\"r_image\":\"/r.png\"}");
        AppRun run = new AppRun();
        EventFeedbackDialog dialog = openDialog(run);
        dialog.ratingBar.setRating(4);
        AppRun.type(dialog.feedbackText, "Lovely evening");
        AppRun.tap("Add Feedback");
        // No toast appears right after the tap; the success toast comes only once the run lets the
        // request finish.
        assertNull(ShadowToast.getTextOfLatestToast());
        run.run(2000);
        assertEquals("Feedback submitted successfully.", ShadowToast.getTextOfLatestToast());
        Portal.Call post = Portal.last("POST", "/crm/create_osr_log.json");
        assertEquals("token=tok1", post.query);
        JSONObject log = new JSONObject(post.body).getJSONObject("osr_log");
        assertEquals("Event", log.getString("about"));
        assertEquals("Lovely evening", log.getString("comment"));
        // The rating of 4 set on the bar is posted as a number and compared as a double within
        // 0.01.
        assertEquals(4.0, log.getDouble("rating"), 0.01);
        assertEquals(61, log.getInt("about_id"));
        assertFalse(dialog.isAdded());
        // The comment from the post reply must appear in the event's feedback view.
        assertEquals("Lovely evening", ((TextView) run.current.findViewById(R.id.mEventFeedback)).getText().toString());
    }

    @Test
    public void failedPostSaysSoAndKeepsTheDialog() throws Exception {
        Portal.reply("POST", "/crm/create_osr_log.json", 500, "{}");
        AppRun run = new AppRun();
        EventFeedbackDialog dialog = openDialog(run);
        dialog.ratingBar.setRating(4);
        AppRun.tap("Add Feedback");
        run.run(2000);
        assertEquals("Feedback could not be submitted. Please try again.", ShadowToast.getTextOfLatestToast());
        // After a failed post, the dialog stays added so the user can try again.
        assertTrue(dialog.isAdded());
    }

    @Test
    public void noRatingStopsSubmit() throws Exception {
        AppRun run = new AppRun();
        EventFeedbackDialog dialog = openDialog(run);
        AppRun.type(dialog.feedbackText, "Nice");
        AppRun.tap("Add Feedback");
        // The expected toast has a trailing space and must match exactly.
        assertEquals("Please Give Valuable Ratings ", ShadowToast.getTextOfLatestToast());
        run.run(500);
        // Even after 500 ms more, no feedback request was sent.
        assertNull(Portal.last("POST", "/crm/create_osr_log.json"));
    }
}
