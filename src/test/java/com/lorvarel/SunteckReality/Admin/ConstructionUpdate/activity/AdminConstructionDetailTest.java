/*
 * Tests for the admin construction update detail screen, run under Robolectric against Portal
 * replies queued in advance. Each test signs in an admin and queues the same update JSON for the
 * list and detail endpoints. It then opens the admin area's Construction Updates tab and taps the
 * row. After that it checks the views, the requests Portal recorded and the intents launched. A
 * reply has to be queued before the tap that sends its request, and setUp clears replies and
 * recorded requests so no test sees another's calls.
 */
package com.lorvarel.SunteckReality.Admin.ConstructionUpdate.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lorvarel.SunteckReality.Admin.AdminActivityTest;
import com.lorvarel.SunteckReality.AppRun;
import com.lorvarel.SunteckReality.Home.HomeJobsTest;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.ResidentUser.ConstructionUpdate.activity.CreateConstructionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import portal.Portal;

/** Admin construction update detail, opened from the admin area's Construction Updates tab: detail, publish / disable and edit. */
@RunWith(RobolectricTestRunner.class)
public class AdminConstructionDetailTest {
    /**
     * Builds update 81 with only the status varied. The two image attachments give the detail
     * pager two pages, and the title must stay "Tower B slab" because openUpdate taps that text to
     * reach the detail.
     */
    static String update(String status) {
        return "{\"id\":81,\"title\":\"Tower B slab\",\"description\":\"Slab cast on floor 12\",\"created_at\":\"2026-12-05T09:00:00.000+05:30\","
                + "\"shared\":1,\"status\":\"" + status + "\",\"construction_attachments\":[{\"id\":1,\"document\":\"/u/slab.jpg\",\"doctype\":\"image/jpeg\"},"
                + "{\"id\":2,\"document\":\"/u/slab2.jpg\",\"doctype\":\"image/jpeg\"}]}";
    }

    /**
     * Set afresh in each setUp and passed to the sign-in and admin-opening helpers.
     */
    Application app;

    @Before
    public void setUp() throws Exception {
        Portal.start();
        Portal.clearReplies();
        Portal.clearRequests();
        app = RuntimeEnvironment.getApplication();
        // The query assertions below expect token=tok1, so they rely on the session this helper
        // stores.
        AdminActivityTest.signedInAdmin(app);
    }

    /** Admin -> Construction Updates tab, then the update's row. */
    AppRun open(String status) throws Exception {
        return openUpdate(update(status));
    }

    /**
     * The list and detail endpoints both answer with the same string, so the row tapped and the
     * detail shown describe one update. The run lasts 2000 ms so the detail fetch completes before
     * the activity class is checked.
     */
    AppRun openUpdate(String update) throws Exception {
        Portal.reply("GET", "/api/admin_construction_updates.json", "{\"code\":200,\"construction_updates\":[" + update + "]}");
        Portal.reply("GET", "/api/construction_updates/81.json", update);
        AppRun run = AdminActivityTest.openAdmin(app, "Construction Updates", new String[] {"spree_society_admin", "spree_construction_updates"}, "EVENT");
        AppRun.tap("Tower B slab");
        run.run(2000);
        assertEquals(AdminConstructionDetailActivity.class, run.current.getClass());
        return run;
    }

    /**
     * Casts whatever view has this id in the current activity; an id that is not a TextView fails
     * with a ClassCastException.
     */
    String text(AppRun run, int id) {
        return ((TextView) run.current.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsUpdateWithAttachmentPages() throws Exception {
        AppRun run = open("draft");
        assertEquals("Updates", run.texts().get(0));
        assertEquals("token=tok1", Portal.last("GET", "/api/construction_updates/81.json").query);
        assertEquals("Tower B slab", text(run, R.id.mSubject));
        assertEquals("Slab cast on floor 12", text(run, R.id.mDescription));
        // The update JSON has shared set to 1, which the screen shows as the word "Shared".
        assertEquals("Shared", text(run, R.id.mShareStatusLayout));
        assertEquals(2, ((ViewPager) run.current.findViewById(R.id.mImageViewCategoryItem)).getAdapter().getCount());
        // A draft offers Publish and hides Deny; publishThenDisableFollowTheStatus checks how both
        // flip after each status change.
        assertEquals(View.VISIBLE, run.current.findViewById(R.id.mPublish).getVisibility());
        assertEquals(View.GONE, run.current.findViewById(R.id.mDeny).getVisibility());
        // The second page is swiped in, then its picture is opened.
        ((ViewPager) run.current.findViewById(R.id.mImageViewCategoryItem)).setCurrentItem(1);
        // Following is off before the tap, so the test reads the requested ShowImage intent from
        // run.intents and the detail stays current.
        run.follow = false;
        AppRun.tap("View Attachment");
        run.run(300);
        Intent shown = run.intents.get(run.intents.size() - 1);
        assertEquals(com.lorvarel.SunteckReality.CommonFiles.utils.ShowImage.class.getName(), shown.getComponent().getClassName());
        // Page 1 is current, so the URL is built from the second attachment's path "/u/slab2.jpg"
        // rather than the first.
        assertEquals("https://www.portal.example/u/slab2.jpg", shown.getStringExtra("imageUrlString"));
    }

    // The page dots stand in a row and the shown page's dot has a colour of its own (pixels as drawn, hence native graphics).
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void dotsTellWhichAttachmentShows() throws Exception {
        AppRun run = open("draft");
        ViewPager pager = run.current.findViewById(R.id.mImageViewCategoryItem);
        // Swiping left moves the pager from page 0 to page 1, so dot 1 should be the highlighted
        // one.
        HomeJobsTest.swipeLeft(pager);
        run.run(300);
        assertEquals(1, pager.getCurrentItem());
        LinearLayout dots = run.current.findViewById(R.id.viewPagerCountDots);
        ImageView first = (ImageView) dots.getChildAt(0), shown = (ImageView) dots.getChildAt(1);
        assertEquals(first.getTop(), shown.getTop());
        assertTrue(shown.getLeft() > first.getLeft());
        int a = colour(first), b = colour(shown);
        // Sums the per-channel differences; for example, black against white gives 255 * 3 = 765,
        // well over the 150 needed to count as a different colour.
        assertTrue(Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b)) + Math.abs(Color.blue(a) - Color.blue(b)) > 150);
    }

    /**
     * Samples the centre pixel of the dot's bitmap. It needs a BitmapDrawable and real pixels,
     * which is why the calling test runs with native graphics.
     */
    static int colour(ImageView dot) {
        Bitmap b = ((BitmapDrawable) dot.getDrawable()).getBitmap();
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    @Test
    public void updateWithoutAttachmentsShowsNoAttachmentPicture() throws Exception {
        // The greedy pattern runs from the first '[' to the last ']', which in this JSON is
        // exactly the attachments array, so the update keeps its other fields and gets an empty
        // list.
        AppRun run = openUpdate(update("draft").replaceAll("\\[.*\\]", "[]"));
        assertFalse(run.current.findViewById(R.id.mImageAttachment).isShown());
    }

    @Test
    public void publishThenDisableFollowTheStatus() throws Exception {
        AppRun run = open("draft");
        // The reply carries status "publish", and the screen switches its buttons based on that
        // status.
        Portal.reply("PUT", "/api/construction_updates/81/publish", update("publish"));
        AppRun.tap("Publish");
        run.run(2000);
        assertEquals("token=tok1", Portal.last("PUT", "/api/construction_updates/81/publish").query);
        assertEquals(View.GONE, run.current.findViewById(R.id.mPublish).getVisibility());
        assertEquals(View.VISIBLE, run.current.findViewById(R.id.mDeny).getVisibility());
        // The next reply says "disable", after which neither action button should remain.
        Portal.reply("PUT", "/api/construction_updates/81/disable", update("disable"));
        AppRun.tap("Deny");
        run.run(2000);
        assertNotNull(Portal.last("PUT", "/api/construction_updates/81/disable"));
        assertEquals(View.GONE, run.current.findViewById(R.id.mDeny).getVisibility());
    }

    @Test
    public void editOpensTheFormFilledWithTheUpdate() throws Exception {
        AppRun run = open("draft");
        AppRun.tap("Edit");
        run.run(2000);
        assertEquals(CreateConstructionActivity.class, run.current.getClass());
        assertEquals("Tower B slab", text(run, R.id.edtTitle));
        assertEquals("Slab cast on floor 12", text(run, R.id.edtDescription));
    }
}
