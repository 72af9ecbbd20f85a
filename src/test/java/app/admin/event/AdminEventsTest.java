/*
 * Robolectric tests drive the admin event screens against the Portal stub, checking both the
 * requests each screen sends (path and query) and the views it fills from the replies. setUp
 * registers canned replies for the upcoming list, the past list and the detail of event 61. Each
 * test then opens either the admin area or the detail activity through AppRun and runs the looper
 * for a fixed number of milliseconds before it asserts. The screens fetch as they open, so a test
 * that needs a different reply re-registers that path before opening the screen.
 */
package app.admin.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvarel.SunteckReality.Admin.AdminActivityTest;
import com.lorvarel.SunteckReality.Admin.Event.activity.AdminCreateEventActivty;
import com.lorvarel.SunteckReality.Admin.Event.activity.AdminEventDetailActivity;
import com.lorvarel.SunteckReality.AppRun;
import com.lorvarel.SunteckReality.R;

import app.admin.event.fragments.AdminEventTabsFragment;
import app.admin.event.fragments.PastEventFragment;
import app.admin.event.fragments.UpcomingEventFragment;
import event.feedback.EventFeedbackListDialog;
import event.feedback.EventRsvpDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import portal.Portal;

/** My Events tab of the admin area: upcoming, past, detail, disable, share, feedback / liked lists, going tabs. */
@RunWith(RobolectricTestRunner.class)
public class AdminEventsTest {
    /**
     * Builds one list-card JSON in which only the id, name, shared flag and status vary. The label
     * follows these values: shared 0 with Published gives GENERAL (card 61), shared 1 with
     * Published gives SHARED (card 62), and shared 1 with Rejected gives REJECTED (card 51).
     */
    static String card(int id, String name, int shared, String status) {
        return "{\"id\":" + id + ",\"event_name\":\"" + name + "\",\"from_time\":\"2026-12-20T18:00:00.000+05:30\",\"to_time\":\"2026-12-20T21:00:00.000+05:30\","
                + "\"shared\":" + shared + ",\"status\":\"" + status + "\",\"is_liked\":false,\"total_likes\":3,\"going\":0,\"going_list\":[]}";
    }

    /**
     * Detail reply for event 61, whose counts and lists the detail tests assert one by one. The
     * single feedback object must keep no nested braces, because
     * moreFeedbacksOpensFullFeedbackList swaps it out with a regex that stops at the first closing
     * brace.
     */
    static final String DETAIL = "{\"id\":61,\"user_society_id\":77,\"event_name\":\"Diwali Mela\",\"event_at\":\"Club House\","
            + "\"from_time\":\"2026-12-20T18:00:00.000+05:30\",\"to_time\":\"2026-12-20T21:00:00.000+05:30\",\"going\":\"2\",\"not_going\":\"1\",\"maybe\":\"1\","
            + "\"is_liked\":true,\"total_likes\":1,\"shared\":0,\"status\":\"Published\",\"description\":\"Lights and food\",\"documents\":[],"
            + "\"feedbacks\":[{\"id\":1,\"comment\":\"Lovely evening\",\"rating\":4,\"created_at\":\"2026-12-21T10:00:00.000+05:30\"}],"
            + "\"going_list\":[{\"r_img\":\"/a.png\",\"r_name\":\"Ravi\",\"r_flat\":\"A/101\"},{\"r_img\":\"/b.png\",\"r_name\":\"Meena\",\"r_flat\":\"B/202\"}],"
            + "\"not_going_list\":[{\"r_img\":\"/c.png\",\"r_name\":\"Joy\",\"r_flat\":\"C/303\"}],\"maybe_list\":[{\"r_img\":\"/d.png\",\"r_name\":\"Anil\",\"r_flat\":\"D/404\"}],"
            + "\"liked_users\":[{\"user_avatar\":\"/u.png\",\"user_name\":\"Meena Shah\",\"user_flat\":\"B/202\"}]}";

    /**
     * Set afresh in setUp for each test.
     */
    Application app;

    @Before
    public void setUp() throws Exception {
        // Clearing replies and recorded requests stops earlier tests from leaking into
        // Portal.last, which returns the most recent matching call.
        Portal.start();
        Portal.clearReplies();
        Portal.clearRequests();
        app = RuntimeEnvironment.getApplication();
        // Every query assertion below expects token tok1 and society 3, so this admin sign-in has
        // to supply both.
        AdminActivityTest.signedInAdmin(app);
        // Two upcoming cards and pages 2, so the list holds exactly two rows after the first page
        // loads.
        Portal.reply("GET", "/new_admin_upcoming_events.json", "{\"upcoming\":[" + card(61, "Diwali Mela", 0, "Published") + "," + card(62, "Yoga Day", 1, "Published") + "],\"pages\":2}");
        Portal.reply("GET", "/new_admin_past_events.json", "{\"past\":[" + card(51, "Holi", 1, "Rejected") + "],\"pages\":1}");
        Portal.reply("GET", "/new_event/61.json", DETAIL);
    }

    /**
     * Opens the admin area straight on My Events, with the admin and events permission sections
     * and the EVENT module enabled.
     */
    AppRun openEvents() throws Exception {
        return AdminActivityTest.openAdmin(app, "My Events", new String[] {"spree_society_admin", "spree_events"}, "EVENT");
    }

    /**
     * Casts the found view to TextView, so an id that is missing or names another kind of view
     * fails the test with an exception.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** With Notice Board beside My Events (both tab pagers are R.id.mViewPager), tapping My Events still fills its pages. */
    @Test
    public void upcomingListShowsCardsAndOpensDetail() throws Exception {
        // Notice Board and My Events are both enabled, and the area opens on Manage User, so My
        // Events must not fetch anything until it is tapped.
        AppRun run = AdminActivityTest.openAdmin(app, "Manage User",
                new String[] {"spree_society_admin", "spree_manage_users", "spree_noticeboards", "spree_events"}, "EVENT", "NOTICEBOARD");
        assertNull(Portal.last("GET", "/new_admin_upcoming_events.json"));
        AppRun.tap("My Events");
        run.run(1500);
        // The first page is requested as page=1 with per_page=15.
        assertEquals("token=tok1&society_id=3&page=1&per_page=15", Portal.last("GET", "/new_admin_upcoming_events.json").query);
        UpcomingEventFragment page = AdminActivityTest.fragment(run.current, UpcomingEventFragment.class);
        assertEquals(2, page.eventList.getChildCount());
        assertEquals("Diwali Mela", text(page.eventList.getChildAt(0), R.id.mEventDescription));
        assertEquals("GENERAL", text(page.eventList.getChildAt(0), R.id.mEventStatus));
        assertEquals("SHARED", text(page.eventList.getChildAt(1), R.id.mEventStatus));
        // With follow off, the started activity is only recorded in run.intents and run.current
        // stays on the list, so page remains usable afterwards.
        run.follow = false;
        AppRun.tap(page.eventList, "Diwali Mela");
        run.run(500);
        Intent detail = run.intents.get(run.intents.size() - 1);
        assertEquals(AdminEventDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("61", detail.getStringExtra("event_id"));
        // The add icon on the list page starts the create-event screen.
        AppRun.tapImage(page.getView(), android.R.drawable.ic_input_add);
        run.run(500);
        assertEquals(AdminCreateEventActivty.class.getName(), run.intents.get(run.intents.size() - 1).getComponent().getClassName());
    }

    @Test
    public void pullToRefreshReloadsFirstPage() throws Exception {
        AppRun run = openEvents();
        UpcomingEventFragment page = AdminActivityTest.fragment(run.current, UpcomingEventFragment.class);
        // Without this clear, the initial load would satisfy the Portal.last check below even if
        // the refresh sent nothing.
        Portal.clearRequests();
        page.onRefresh();
        run.run(1500);
        assertEquals("token=tok1&society_id=3&page=1&per_page=15", Portal.last("GET", "/new_admin_upcoming_events.json").query);
        // Two rows after reloading page 1 show that the list was refilled, not extended.
        assertEquals(2, page.eventList.getChildCount());
    }

    @Test
    public void pastListShowsCardsAndOpensDetail() throws Exception {
        AppRun run = openEvents();
        AdminEventTabsFragment tabs = AdminActivityTest.fragment(run.current, AdminEventTabsFragment.class);
        // The past list fetches only once its tab is tapped.
        AppRun.tap(tabs.getView(), "Past");
        run.run(1500);
        assertEquals("token=tok1&society_id=3&page=1&per_page=15", Portal.last("GET", "/new_admin_past_events.json").query);
        PastEventFragment page = AdminActivityTest.fragment(run.current, PastEventFragment.class);
        assertEquals(1, page.eventList.getChildCount());
        assertEquals("Holi", text(page.eventList.getChildAt(0), R.id.mEventDescription));
        assertEquals("REJECTED", text(page.eventList.getChildAt(0), R.id.mEventStatus));
        AppRun.tap(page.eventList, "Holi");
        // Follow is on here, so run.current moves to the detail activity, which requests event 51.
        // Only that request is checked, since no reply is registered for it.
        run.run(2000);
        assertEquals(AdminEventDetailActivity.class, run.current.getClass());
        assertNotNull(Portal.last("GET", "/new_event/51.json"));
    }

    /**
     * The event id is passed as the string "61", which matches the detail path registered in
     * setUp.
     */
    AppRun openDetail() throws Exception {
        AppRun run = new AppRun();
        run.start(new Intent(app, AdminEventDetailActivity.class).putExtra("event_id", "61"));
        run.run(2000);
        return run;
    }

    @Test
    public void detailShowsEventCountsFeedbackAndLikes() throws Exception {
        AppRun run = openDetail();
        // Strips one leading '&', so the comparison holds whether or not the query starts with a
        // separator.
        assertEquals("token=tok1&society_id=3&side=admin", Portal.last("GET", "/new_event/61.json").query.replaceFirst("^&", ""));
        View screen = run.current.getWindow().getDecorView();
        assertEquals("Diwali Mela", text(screen, R.id.mEventDescription));
        assertEquals("Location : Club House", text(screen, R.id.mEventLocation));
        // Only the label prefix is fixed here; the rest of the text is a formatted date.
        assertTrue(text(screen, R.id.mEventdateFromTo).startsWith("Event Date : "));
        assertEquals("2", text(screen, R.id.mEventGoingCount));
        assertEquals("1", text(screen, R.id.mEventNotGoingCount));
        assertEquals("1", text(screen, R.id.mEventMayBeCount));
        assertEquals("1", text(screen, R.id.mEventTotallikes));
        assertEquals("GENERAL", text(screen, R.id.mEventStatus));
        assertEquals("Lights and food", text(screen, R.id.mEventDescriptionInsideCard));
        // The empty documents array makes the no-attachment view show.
        assertEquals(View.VISIBLE, run.current.findViewById(R.id.mEventNoAttcahment).getVisibility());
        RecyclerView feedback = run.current.findViewById(R.id.mRecyclerViewFeedback);
        assertEquals("Lovely evening", text(feedback.getChildAt(0), R.id.mEventFeedback));
    }

    @Test
    public void likeViewOpensLikedUsersAndGoingOpensRsvpTabs() throws Exception {
        AppRun run = openDetail();
        // The like icon appears in its active drawable because DETAIL has is_liked true.
        AppRun.tapImage(R.drawable.like_active);
        run.run(500);
        EventFeedbackListDialog liked = (EventFeedbackListDialog) ((FragmentActivity) run.current).getSupportFragmentManager().findFragmentByTag("Show");
        assertEquals("People Who Liked", liked.titleText.getText().toString());
        assertEquals("Meena Shah", text(liked.recyclerView.getChildAt(0), R.id.mEventUserName));
        AppRun.tap("Close");
        run.run(300);
        // Close dismisses the dialog, so no fragment remains under the tag "Show".
        assertNull(((FragmentActivity) run.current).getSupportFragmentManager().findFragmentByTag("Show"));
        AppRun.tap("Going");
        run.run(500);
        EventRsvpDialog rsvp = (EventRsvpDialog) ((FragmentActivity) run.current).getSupportFragmentManager().findFragmentByTag("dialog");
        // There is one tab each for going, not going and maybe.
        assertEquals(3, rsvp.tabLayout.getTabCount());
        assertEquals("Ravi", firstName(run, rsvp));
        // Tapping the NOT-GOING tab moves the pager to index 1.
        AppRun.tap("NOT-GOING");
        run.run(300);
        assertEquals(1, rsvp.viewPager.getCurrentItem());
    }

    @Test
    public void moreFeedbacksOpensFullFeedbackList() throws Exception {
        // Template for one feedback object; the two placeholders carry the id and the number
        // inside the comment.
        String fb = "{\"id\":%d,\"comment\":\"Comment %d\",\"rating\":4,\"created_at\":\"2026-12-21T10:00:00.000+05:30\"}";
        // Swaps the single feedback for three objects with ids 1 to 3. With three feedbacks the
        // More Feedback link must be visible.
        Portal.reply("GET", "/new_event/61.json", DETAIL.replaceFirst("\\{\"id\":1,[^}]*\\}",
                String.format(fb, 1, 1) + "," + String.format(fb, 2, 2) + "," + String.format(fb, 3, 3)));
        AppRun run = openDetail();
        assertEquals(View.VISIBLE, run.current.findViewById(R.id.mEventMoreFeedbacks).getVisibility());
        AppRun.tap("More Feedback");
        run.run(500);
        EventFeedbackListDialog list = (EventFeedbackListDialog) ((FragmentActivity) run.current).getSupportFragmentManager().findFragmentByTag("Show");
        assertEquals(3, list.recyclerView.getAdapter().getItemCount());
        // Reading child 2 requires all three rows to be laid out in the dialog's list.
        assertEquals("Comment 3", text(list.recyclerView.getChildAt(2), R.id.mEventFeedback));
    }

    /**
     * Looks up the GoingFragment hosted in the current activity and reads the name in its first
     * row, which comes from going_list.
     */
    static String firstName(AppRun run, EventRsvpDialog rsvp) {
        app.event.list.GoingFragment going = AdminActivityTest.fragment(run.current, app.event.list.GoingFragment.class);
        return text(going.recyclerView.getChildAt(0), R.id.mEventUserName);
    }

    @Test
    public void disableAsksConfirmationThenSendsDeny() throws Exception {
        // The deny reply is DETAIL with status Rejected, and the screen redraws its status from
        // that reply.
        Portal.reply("GET", "/deny_events.json", DETAIL.replace("\"Published\"", "\"Rejected\""));
        AppRun run = openDetail();
        // Reject only asks for confirmation; the request goes out once Yes is tapped.
        AppRun.tap("Reject");
        AppRun.tap("Yes");
        run.run(2000);
        // The deny call carries the token and the event id.
        assertEquals("token=tok1&id=61", Portal.last("GET", "/deny_events.json").query);
        assertEquals("REJECTED", text(run.current.getWindow().getDecorView(), R.id.mEventStatus));
        // After the deny, the status reads REJECTED and the reject control is hidden.
        assertEquals(View.GONE, run.current.findViewById(R.id.rejectView).getVisibility());
    }

    @Test
    public void shareSendsEventTextAfterStoragePermission() throws Exception {
        AppRun run = openDetail();
        // Share is tapped twice with the looper run in between; the chooser is checked only after
        // the second tap.
        AppRun.tap("Share");
        run.run(300);
        AppRun.tap("Share");
        // The chooser is read from the application shadow, not from run.intents.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        // The text begins with the event name and then "Event Location:" followed by the screen's
        // own location label, so "Location : " appears after the colon. The message argument
        // prints the whole text if the check fails.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT), send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Diwali Mela.\nEvent Location:Location : Club House."));
    }

}
