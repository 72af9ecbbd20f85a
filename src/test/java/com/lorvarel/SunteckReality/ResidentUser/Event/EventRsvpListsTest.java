/*
 * Opens AdminEventDetailActivity for event 21, whose canned reply holds one person in each of the
 * going, not going and maybe lists. It checks that tapping Going shows those people on the pages
 * of the EventRsvpDialog. The going and not-going fragments are looked up straight after the tap,
 * while the maybe fragment is checked only after the dialog's pager moves to the third page.
 */
package com.lorvarel.SunteckReality.ResidentUser.Event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lorvarel.SunteckReality.Admin.Event.activity.AdminEventDetailActivity;
import com.lorvarel.SunteckReality.AppRun;
import com.lorvarel.SunteckReality.ResidentUser.ResidentModules;

import app.event.list.GoingFragment;
import app.event.list.MaybeGoingFragment;
import app.event.list.NotGoingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import portal.Portal;

/** Who is going / not going / maybe, from the going row of an event (EventRsvpDialog pages). */
@RunWith(RobolectricTestRunner.class)
public class EventRsvpListsTest extends ResidentModules {
    @Test
    public void goingNotGoingAndMaybeLists() throws Exception {
        // rsvp values 1, 2 and 3 tag the going, not going and maybe entries, matching the counts
        // of 1 in going, not_going and maybe.
        Portal.reply("GET", "/new_event/21.json", "{\"id\":21,\"user_society_id\":11,\"event_name\":\"Diwali Mela\",\"event_at\":\"Clubhouse\","
                + "\"description\":\"Lights\",\"from_time\":\"2099-11-01T18:00:00.000+0530\",\"to_time\":\"2099-11-01T22:00:00.000+0530\","
                + "\"shared\":0,\"status\":\"Approved\",\"is_liked\":false,\"total_likes\":0,\"going\":1,\"not_going\":1,\"maybe\":1,"
                + "\"going_list\":[{\"r_name\":\"Asha Rao\",\"r_flat\":\"A-101\",\"r_img\":\"https://files.example/u.png\",\"rsvp\":1}],"
                + "\"not_going_list\":[{\"r_name\":\"Vik Shah\",\"r_flat\":\"B-202\",\"r_img\":\"https://files.example/u.png\",\"rsvp\":2}],"
                + "\"maybe_list\":[{\"r_name\":\"Mina Das\",\"r_flat\":\"C-303\",\"r_img\":\"https://files.example/u.png\",\"rsvp\":3}],\"feedbacks\":[],\"liked_users\":[]}");
        AppRun run = new AppRun();
        run.start(new Intent(app, AdminEventDetailActivity.class).putExtra("event_id", "21"));
        run.run(2000);
        AppRun.tap("Going");
        run.run(1000);
        GoingFragment going = fragment(run.current, GoingFragment.class);
        assertNotNull(going);
        // The collected texts are passed as the failure message, so a failure shows what the going
        // page actually held.
        assertTrue(texts(going.getView()).toString(), texts(going.getView()).containsAll(java.util.Arrays.asList("Asha Rao", "A-101")));
        NotGoingFragment notGoing = fragment(run.current, NotGoingFragment.class);
        assertNotNull(notGoing);
        assertTrue(texts(notGoing.getView()).contains("Vik Shah"));
        event.feedback.EventRsvpDialog dialog = fragment(run.current, event.feedback.EventRsvpDialog.class);
        // Index 2 is the third page, the maybe list; the 500 ms run lets the page change settle
        // before the fragment lookup.
        dialog.viewPager.setCurrentItem(2);
        run.run(500);
        MaybeGoingFragment maybe = fragment(run.current, MaybeGoingFragment.class);
        assertNotNull(maybe);
        assertTrue(texts(maybe.getView()).contains("Mina Das"));
    }
}
