/*
 * Tests the resident events module against canned Portal replies: the upcoming and past lists,
 * RSVP from a list card, and UserEventDetailActivity for detail, RSVP reload, like, share,
 * feedback and attachment preview. myEvents serves one upcoming and one past event before opening
 * My Events with the event roles and module. detail serves a chosen body for event 21 and starts
 * the detail screen directly. Most tests build their reply from EVENT, which is left unclosed so
 * each can append fields before the final brace.
 */
package com.lorvarel.SunteckReality.ResidentUser.Event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvarel.SunteckReality.AppRun;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.ResidentUser.Event.Activity.UserEventDetailActivity;
import com.lorvarel.SunteckReality.ResidentUser.ResidentModules;

import app.documents.PreviewDialogFragment;
import app.event.list.PastEventsFragment;
import app.event.list.UpcomingEventsFragment;
import event.feedback.EventFeedbackDialog;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import portal.Portal;

/** Upcoming and past events, RSVP from the list and the detail, event detail, like, share, feedback, attachment preview. */
@RunWith(RobolectricTestRunner.class)
public class EventsTest extends ResidentModules {
    /**
     * EVENT lacks its closing brace. Callers append } for the plain event, or a documents array
     * followed by } to add attachments, and myEvents closes it inside the upcoming array.
     * from_time in 2099 keeps it upcoming, shared 0 shows as GENERAL, and total_likes 4 is the
     * count the like test starts from.
     */
    static final String EVENT = "{\"id\":21,\"user_society_id\":11,\"event_name\":\"Diwali Mela\",\"event_type\":null,\"event_at\":\"Clubhouse\","
            + "\"description\":\"Lights and food\",\"from_time\":\"2099-11-01T18:00:00.000+0530\",\"to_time\":\"2099-11-01T22:00:00.000+0530\","
            + "\"shared\":0,\"status\":\"Approved\",\"is_liked\":false,\"total_likes\":4,\"going\":0,\"not_going\":0,\"maybe\":0,\"rsvp_action\":\"\","
            + "\"going_list\":[],\"not_going_list\":[],\"maybe_list\":[],\"feedbacks\":[],\"liked_users\":[]";
    /**
     * A past event from 2020 with shared 1, which the past list shows as SHARED.
     */
    static final String PAST = "{\"id\":20,\"user_society_id\":11,\"event_name\":\"Holi\",\"event_at\":\"Lawn\",\"description\":\"Colours\","
            + "\"from_time\":\"2020-03-10T10:00:00.000+05:30\",\"to_time\":\"2020-03-10T13:00:00.000+05:30\",\"shared\":1,\"is_liked\":true,\"total_likes\":9,"
            + "\"going\":0,\"not_going\":0,\"maybe\":0,\"going_list\":[],\"not_going_list\":[],\"maybe_list\":[],\"feedbacks\":[],\"liked_users\":[]}";

    AppRun myEvents() throws Exception {
        Portal.reply("GET", "/upcoming_events_new.json", "{\"upcoming\":[" + EVENT + "}],\"pages\":1}");
        Portal.reply("GET", "/past_events_new.json", "{\"past\":[" + PAST + "],\"pages\":1}");
        return openModule("My Events", roles("spree_mysociety", "spree_events"), modules("EVENT"));
    }

    @Test
    public void upcomingEventsListed() throws Exception {
        AppRun run = myEvents();
        // Both list requests ask for page 1 with 15 per page for society 3, after the token.
        assertEquals("token=tok1&society_id=3&page=1&per_page=15", Portal.last("GET", "/upcoming_events_new.json").query);
        RecyclerView rows = fragment(run.current, UpcomingEventsFragment.class).recyclerView;
        assertEquals(1, rows.getChildCount());
        java.util.List<String> card = texts(rows.getChildAt(0));
        assertTrue(card.toString(), card.contains("Diwali Mela"));
        // shared 0 appears on the card as GENERAL, and total_likes as the text 4.
        assertTrue(card.contains("GENERAL"));
        assertTrue(card.contains("4"));
        assertTrue(rows.getChildAt(0).findViewById(R.id.mEventGoing).isShown());
    }

    @Test
    public void pastEventsListed() throws Exception {
        AppRun run = myEvents();
        assertEquals("token=tok1&society_id=3&page=1&per_page=15", Portal.last("GET", "/past_events_new.json").query);
        RecyclerView rows = fragment(run.current, PastEventsFragment.class).recyclerView;
        assertEquals(1, rows.getChildCount());
        java.util.List<String> card = texts(rows.getChildAt(0));
        assertTrue(card.toString(), card.contains("Holi"));
        assertTrue(card.contains("SHARED"));
    }

    @Test
    public void rsvpFromTheList() throws Exception {
        AppRun run = myEvents();
        View card = fragment(run.current, UpcomingEventsFragment.class).recyclerView.getChildAt(0);
        AppRun.tap(card, "Going");
        run.run(1000);
        // Going posts rsvp 1 with the event id and user_society_id taken from the list item. The
        // later taps post Maybe as 3 and Not Going as 2, after which the same card shows the
        // not-going emoji.
        JSONObject going = new JSONObject(Portal.last("POST", "/event_rsvps.json").body);
        assertEquals(21, going.getInt("event_id"));
        assertEquals(1, going.getInt("rsvp"));
        assertEquals(11, going.getInt("user_society_id"));
        AppRun.tap(card, "Maybe");
        run.run(1000);
        assertEquals(3, new JSONObject(Portal.last("POST", "/event_rsvps.json").body).getInt("rsvp"));
        AppRun.tap(card, "Not Going");
        run.run(1000);
        assertEquals(2, new JSONObject(Portal.last("POST", "/event_rsvps.json").body).getInt("rsvp"));
        assertTrue(card.findViewById(R.id.mEventGoingNotEmoji).isShown());
    }

    /**
     * Serves the given body for event 21 and starts the detail screen as if opened from the
     * upcoming list, with the id as a string extra.
     */
    AppRun detail(String event) throws Exception {
        Portal.reply("GET", "/new_event/21.json", event);
        AppRun run = new AppRun();
        run.start(new Intent(app, UserEventDetailActivity.class).putExtra("from", "UPCOMING").putExtra("event_id", "21"));
        run.run(2000);
        return run;
    }

    static String text(AppRun run, int id) {
        return ((TextView) run.current.findViewById(id)).getText().toString();
    }

    @Test
    public void tapCardOpensEventDetail() throws Exception {
        // The detail reply is registered before myEvents so the card tap can load event 21.
        Portal.reply("GET", "/new_event/21.json", EVENT + "}");
        AppRun run = myEvents();
        AppRun.tap(fragment(run.current, UpcomingEventsFragment.class).recyclerView, "Diwali Mela");
        run.run(2000);
        assertEquals(UserEventDetailActivity.class, run.current.getClass());
        // The detail request's query starts with & and carries society id 3 after the token.
        assertEquals("&token=tok1&society_id=3", Portal.last("GET", "/new_event/21.json").query);
        assertEquals("Diwali Mela", text(run, R.id.mEventDescription));
        // The location text carries the Location : prefix.
        assertEquals("Location : Clubhouse", text(run, R.id.mEventLocation));
        assertEquals("GENERAL", text(run, R.id.mEventStatus));
        assertEquals("Lights and food", text(run, R.id.mEventDescriptionInsideCard));
        assertEquals("4", text(run, R.id.mEventTotallikes));
        assertTrue(run.current.findViewById(R.id.mEventYesGoing).isShown());
        // With no documents in the reply, the no-attachment view is shown.
        assertTrue(run.current.findViewById(R.id.mEventNoAttcahment).isShown());
    }

    @Test
    public void rsvpOnDetailReloadsEvent() throws Exception {
        AppRun run = detail(EVENT + "}");
        Portal.reply("POST", "/event_rsvps.json", "{\"id\":3,\"event_id\":21,\"rsvp\":1}");
        // The follow-up reply raises going from 0 to 1. Requests are cleared so the GET asserted
        // below can only be the reload after the RSVP, not the first load.
        Portal.reply("GET", "/new_event/21.json", EVENT.replace("\"going\":0", "\"going\":1") + "}");
        Portal.clearRequests();
        AppRun.tap("Going");
        run.run(2000);
        JSONObject rsvp = new JSONObject(Portal.last("POST", "/event_rsvps.json").body);
        // Here event_id is sent as the string 21, unlike the number sent from the list card.
        assertEquals("21", rsvp.getString("event_id"));
        assertEquals(1, rsvp.getInt("rsvp"));
        assertNotNull(Portal.last("GET", "/new_event/21.json"));
        assertEquals("1", text(run, R.id.mEventGoingCount));
        assertEquals(app.getResources().getColor(R.color.white), ((TextView) run.current.findViewById(R.id.mEventYesGoing)).getCurrentTextColor());
        // Back press is checked through the recorded intents: it opens MySocietyActivity on My
        // Events with crmItemPosition 2.
        run.follow = false;
        run.current.onBackPressed();
        run.run(500);
        Intent back = run.intents.get(run.intents.size() - 1);
        assertEquals(com.lorvarel.SunteckReality.Home.activity.MySocietyActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("My Events", back.getStringExtra("moduleName"));
        assertEquals(2, back.getIntExtra("crmItemPosition", 0));
    }

    @Test
    public void likeAndUnlike() throws Exception {
        AppRun run = detail(EVENT + "}");
        Portal.reply("POST", "/like_things.json", "{\"thing\":\"Event\",\"is_liked\":1,\"total_likes\":5}");
        // The first tap, on the inactive like image, posts is_liked 1 for thing Event 21 and shows
        // the reply's total of 5. The second tap, on the now-active image, posts is_liked 0 and
        // shows 4.
        AppRun.tapImage(R.drawable.like_inactive);
        run.run(1000);
        JSONObject like = new JSONObject(Portal.last("POST", "/like_things.json").body).getJSONObject("like_thing");
        assertEquals("21", like.getString("thing_id"));
        assertEquals("Event", like.getString("thing"));
        assertEquals(1, like.getInt("is_liked"));
        assertEquals("5", text(run, R.id.mEventTotallikes));
        Portal.reply("POST", "/like_things.json", "{\"thing\":\"Event\",\"is_liked\":0,\"total_likes\":4}");
        AppRun.tapImage(R.drawable.like_active);
        run.run(1000);
        assertEquals(0, new JSONObject(Portal.last("POST", "/like_things.json").body).getJSONObject("like_thing").getInt("is_liked"));
        assertEquals("4", text(run, R.id.mEventTotallikes));
    }

    @Test
    public void shareEventAsText() throws Exception {
        AppRun run = detail(EVENT + "}");
        run.follow = false;
        // Android 13 and later never grant this permission to an app that targets API 34.
        shadowOf(app).denyPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        AppRun.tap("Share");
        Intent chooser = shadowOf(run.current).getNextStartedActivity();
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Diwali Mela.\nEvent Location:Location : Clubhouse."));
    }

    @Test
    public void shareEventWithItsPicture() throws Exception {
        // A real 4 by 4 PNG is encoded so the picture request returns decodable image bytes typed
        // image/png.
        android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        picture.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        Portal.reply("GET", "/files/mela.png", 200, png.toByteArray(), "image/png");
        AppRun run = detail(EVENT + ",\"documents\":[{\"document\":\"https://files.example/files/mela.png\",\"doctype\":\"image/png\"}]}");
        run.follow = false;
        AppRun.tap("Share");
        Intent chooser = shadowOf(run.current).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void giveFeedback() throws Exception {
        AppRun run = detail(EVENT + "}");
        Portal.reply("POST", "/crm/create_osr_log.json", "{\"id\":77,\"comment\":\"Great fun\",\"rating\":4,\"r_image\":\"\",\"created_at\":\"2099-11-02T10:00:00.000+05:30\"}");
        // The first Add Feedback tap opens EventFeedbackDialog. The next tap hits the dialog's own
        // button, which is refused with a toast while no rating is set.
        AppRun.tap("Add Feedback");
        run.run(500);
        EventFeedbackDialog dialog = fragment(run.current, EventFeedbackDialog.class);
        assertNotNull(dialog);
        AppRun.tap("Add Feedback");
        assertEquals("Please Give Valuable Ratings ", ShadowToast.getTextOfLatestToast());
        assertNull(Portal.last("POST", "/crm/create_osr_log.json"));
        dialog.ratingBar.setRating(4);
        AppRun.type(dialog.feedbackText, "Great fun");
        AppRun.tap("Add Feedback");
        run.run(1500);
        // The feedback is posted as an osr_log about Event 21, and the reply's comment then
        // appears in the detail's feedback section.
        JSONObject log = new JSONObject(Portal.last("POST", "/crm/create_osr_log.json").body).getJSONObject("osr_log");
        assertEquals("Event", log.getString("about"));
        assertEquals(21, log.getInt("about_id"));
        assertEquals("Great fun", log.getString("comment"));
        assertEquals("Great fun", text(run, R.id.mEventFeedback));
        assertTrue(run.current.findViewById(R.id.mEventFeedBackLayout).isShown());
    }

    @Test
    public void previewAttachment() throws Exception {
        // A PDF document makes the list show the pdf icon. Tapping it opens PreviewDialogFragment
        // at position 0, with the one document under EVENT_DOCUMENT.
        AppRun run = detail(EVENT + ",\"documents\":[{\"document\":\"https://files.example/menu.pdf\",\"doctype\":\"application/pdf\"}]}");
        RecyclerView docs = run.current.findViewById(R.id.mRecyclerView);
        assertEquals(1, docs.getChildCount());
        AppRun.tapImage(docs, R.drawable.pdf);
        run.run(500);
        PreviewDialogFragment preview = fragment(run.current, PreviewDialogFragment.class);
        assertNotNull(preview);
        assertEquals(0, preview.getArguments().getInt("item_position"));
        assertEquals(1, preview.getArguments().getParcelableArrayList("EVENT_DOCUMENT").size());
    }
}
