/*
 * Exercises the admin notice detail screen, reached two ways: by tapping the one row of the Notice
 * Board tab, or straight from an intent marked as coming from a notification. In the second case
 * the screen fetches the notice by its id. The tests check the bound heading, share label, text,
 * poster, created date and single attachment. They also check that Deny then Yes sends the deny
 * request and finishes the screen, and that back after a notification start leads to the admin
 * screen on the Notice Board module.
 */
package com.lorvarel.SunteckReality.Admin.Notice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvarel.SunteckReality.Admin.AdminActivity;
import com.lorvarel.SunteckReality.Admin.AdminActivityTest;
import com.lorvarel.SunteckReality.AppRun;
import com.lorvarel.SunteckReality.R;

import app.notice.ui.PendingNoticeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import portal.Portal;

/** Notice detail from the admin Notice Board tab: detail and disable. */
@RunWith(RobolectricTestRunner.class)
public class AdminNoticeDetailTest {
    /**
     * One published notice with shared 0, which the detail labels "General", and one PDF document,
     * which gives the attachment list exactly one child.
     */
    static final String NOTICE = "{\"id\":71,\"id_society\":\"3\",\"notice_heading\":\"Water cut\",\"notice_text\":\"No water on Sunday\","
            + "\"expire_time\":\"2026-12-30T18:00:00.000+05:30\",\"created_at\":\"2026-12-10T09:00:00.000+05:30\",\"status\":\"publish\",\"shared\":0,"
            + "\"user\":{\"firstname\":\"Asha\",\"lastname\":\"Rao\"},"
            + "\"documents\":[{\"id\":1,\"document\":\"/docs/plan.pdf\",\"doctype\":\"application/pdf\",\"document_file_size\":\"12 KB\"}]}";

    Application app;

    @Before
    public void setUp() throws Exception {
        Portal.start();
        Portal.clearReplies();
        Portal.clearRequests();
        app = RuntimeEnvironment.getApplication();
        AdminActivityTest.signedInAdmin(app);
        // A single page holding only NOTICE, so the tab's list shows one row titled by its
        // heading.
        Portal.reply("GET", "/admin_published_notices.json", "{\"noticeboards\":[" + NOTICE + "],\"pages\":1}");
    }

    AppRun openFromNoticeBoard() throws Exception {
        AppRun run = AdminActivityTest.openAdmin(app, "Notice Board", new String[] {"spree_society_admin", "spree_noticeboards"}, "NOTICEBOARD");
        // Follow is left on here, so the row tap starts the detail activity and run.current
        // becomes it within run(2000).
        RecyclerView list = AdminActivityTest.fragment(run.current, PendingNoticeFragment.class).recyclerView;
        AppRun.tap(list, "Water cut");
        run.run(2000);
        assertEquals(AdminNoticeDetailActivity.class, run.current.getClass());
        return run;
    }

    String text(AppRun run, int id) {
        return ((TextView) run.current.findViewById(id)).getText().toString();
    }

    @Test
    public void rowOpensNoticeDetail() throws Exception {
        AppRun run = openFromNoticeBoard();
        assertEquals("Notice Details", run.texts().get(0));
        assertEquals("Water cut", text(run, R.id.mSubject));
        assertEquals("General", text(run, R.id.mShareStatusLayout));
        assertEquals("No water on Sunday", text(run, R.id.mDescription));
        assertEquals("Asha Rao", text(run, R.id.mTextPostedBy));
        // created_at is shown as day, full month name, comma and year.
        assertEquals("10 December, 2026", text(run, R.id.createdDateText));
        // Only a non-empty end time is checked, so its format is not fixed by this test.
        assertTrue(text(run, R.id.mEndDateTime).length() > 0);
        assertEquals(1, ((RecyclerView) run.current.findViewById(R.id.mImageViewCategoryItem)).getChildCount());
    }

    @Test
    public void disableAsksConfirmationThenSendsDenyAndCloses() throws Exception {
        // The deny reply is registered before opening, so it is in place when the confirmation
        // sends the request.
        Portal.reply("GET", "/deny_noticeboards.json", "{\"id\":71,\"status\":\"disable\"}");
        AppRun run = openFromNoticeBoard();
        // Held on the detail instance so isFinishing is read on that screen even if run.current
        // changes.
        AdminNoticeDetailActivity detail = (AdminNoticeDetailActivity) run.current;
        AppRun.tap("Deny");
        // Deny opens a confirmation; tapping "Yes" on the topmost window that shows it confirms.
        AppRun.tap("Yes");
        run.run(2000);
        // The deny call is a GET whose query carries the notice id, the token and the society id
        // in that order.
        assertEquals("id=71&token=tok1&id_society=3", Portal.last("GET", "/deny_noticeboards.json").query);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void fromNotificationFetchesNoticeAndBackReturnsToNoticeBoard() throws Exception {
        Portal.reply("GET", "/noticeboards/71.json", NOTICE);
        AppRun run = new AppRun();
        // Follow is off so the intent the back press starts is recorded and can be inspected, not
        // started.
        run.follow = false;
        run.start(new Intent(app, AdminNoticeDetailActivity.class).putExtra("notice_id", "71").putExtra("notification", "true"));
        run.run(2000);
        assertEquals("token=tok1&id_society=3", Portal.last("GET", "/noticeboards/71.json").query);
        assertEquals("Water cut", text(run, R.id.mSubject));
        run.current.onBackPressed();
        run.run(300);
        Intent back = run.intents.get(run.intents.size() - 1);
        assertEquals(AdminActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("Notice Board", back.getStringExtra("moduleName"));
    }
}
