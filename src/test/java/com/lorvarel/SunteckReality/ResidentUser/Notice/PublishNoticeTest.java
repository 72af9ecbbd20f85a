/*
 * Tests creating a notice and sharing it with all members or with one group, the form's checks
 * before publishing, and the admin's live and expired published lists. createNotice opens the form
 * with title and description filled in, and pickDate sets an expiry. Each test then picks a share
 * target, presses Proceed and checks the multipart POST body and the screen it lands on. The admin
 * tests open the module with admin roles and check the list queries by searching the whole request
 * log.
 */
package com.lorvarel.SunteckReality.ResidentUser.Notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvarel.SunteckReality.Admin.AdminActivity;
import com.lorvarel.SunteckReality.AppRun;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.ResidentUser.Notice.activity.CreateNoticeActivity;
import com.lorvarel.SunteckReality.ResidentUser.ResidentModules;

import app.notice.fragment.NoticePreviewDialog;
import app.notice.ui.ExpiredNoticeFragment;
import app.notice.ui.PendingNoticeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import portal.Portal;

/** Create and share a notice (with preview); the admin's live and expired published notices. */
@RunWith(RobolectricTestRunner.class)
public class PublishNoticeTest extends ResidentModules {
    /**
     * Published notice with a nested user; the admin row shows the first and last names joined by
     * a space.
     */
    static final String NOTICE = "{\"id\":42,\"notice_heading\":\"Water cut\",\"notice_text\":\"No water on Sunday\","
            + "\"expire_time\":\"2099-01-31T10:00:00.000+05:30\",\"created_at\":\"2026-12-01T09:00:00.000+05:30\",\"shared\":0,"
            + "\"user\":{\"firstname\":\"Asha\",\"lastname\":\"Rao\"}}";

    /**
     * Registers group and member replies, opens the form and types a title and description,
     * leaving no expiry or share target set. The callers choose those next.
     */
    AppRun createNotice() throws Exception {
        Portal.reply("GET", "/usergroups.json", "{\"usergroups\":[{\"id\":4,\"name\":\"Tower A\",\"groupmembers\":[]}]}");
        Portal.reply("GET", "/minified_user_society.json", "{\"user_societies\":[]}");
        AppRun run = new AppRun();
        run.start(new Intent(app, CreateNoticeActivity.class));
        run.run(2000);
        AppRun.type(((EditText) run.current.findViewById(R.id.SpinerFunctionCategory)), "Gym closed");
        AppRun.type(((EditText) run.current.findViewById(R.id.mNewCategoryDescription)), "Closed for repairs");
        return run;
    }

    /** Picks the first date the picker allows (tomorrow) and presses OK. */
    static void pickDate(AppRun run) {
        AppRun.tap("Expiry Date");
        AppRun.tap("OK");
        // Idling the main looper lets the date picker's result reach the expiry field before it is
        // read.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void createNoticeForAllAndPublish() throws Exception {
        Portal.reply("POST", "/noticeboards.json", "{\"id\":43}");
        AppRun run = createNotice();
        assertEquals("token=tok1", Portal.last("GET", "/usergroups.json").query);
        // The member list is scoped with society_id, while the groups request sends only the
        // token.
        assertEquals("token=tok1&society_id=3", Portal.last("GET", "/minified_user_society.json").query);
        pickDate(run);
        String date = ((TextView) run.current.findViewById(R.id.mTextEndDate)).getText().toString();
        // The chosen date is kept so the test can check that the same text appears in the posted
        // body.
        assertTrue(date, date.matches("\\d\\d/\\d\\d/\\d{4}"));
        AppRun.tap("Preview");
        run.run(500);
        NoticePreviewDialog preview = fragment(run.current, NoticePreviewDialog.class);
        assertNotNull(preview);
        assertTrue(texts(preview.getDialog().getWindow().getDecorView()).contains("Gym closed"));
        // The preview is dismissed before the share target is picked, so later taps reach the
        // form.
        preview.dismiss();
        AppRun.tap("All Members");
        AppRun.tap("Proceed");
        run.run(3000);
        Portal.Call call = Portal.last("POST", "/noticeboards.json");
        assertEquals("token=tok1", call.query);
        assertTrue(call.body.contains("Gym closed"));
        assertTrue(call.body.contains("Closed for repairs"));
        assertTrue(call.body.contains(date));
        // A successful publish lands on AdminActivity with moduleName "Notice Board".
        assertEquals(AdminActivity.class, run.current.getClass());
        assertEquals("Notice Board", run.current.getIntent().getStringExtra("moduleName"));
    }

    @Test
    public void shareNoticeWithAGroup() throws Exception {
        Portal.reply("POST", "/noticeboards.json", "{\"id\":44}");
        AppRun run = createNotice();
        pickDate(run);
        AppRun.tap("Group Members");
        // Idling lets the group chooser dialog show before the latest alert dialog is read.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        android.app.AlertDialog groups = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        android.widget.ListView list = listIn(groups.getWindow().getDecorView());
        assertTrue(texts(list).toString(), texts(list).contains("Tower A"));
        AppRun.tap(list, "Tower A");
        AppRun.tap("Proceed");
        run.run(3000);
        String body = Portal.last("POST", "/noticeboards.json").body;
        // The (?s) flag lets "." cross line breaks, and the lazy ".*?" stops at the first blank
        // line after the part header. This checks that group_id holds 4, the Tower A id, and that
        // shared holds 1.
        assertTrue(body, body.matches("(?s).*name=\"group_id\".*?\r\n\r\n4\r\n.*"));
        assertTrue(body.matches("(?s).*name=\"shared\".*?\r\n\r\n1\r\n.*"));
        assertEquals(AdminActivity.class, run.current.getClass());
    }

    @Test
    public void publishNeedsShareTargetExpiryAndServerId() throws Exception {
        // An error body with no id makes the publish step treat the post as failed.
        Portal.reply("POST", "/noticeboards.json", "{\"errors\":\"invalid\"}");
        AppRun run = createNotice();
        // Checks run in this order: share target first, then expiry date. No POST is made until
        // both pass.
        AppRun.tap("Proceed");
        assertEquals("Please select share with", ShadowToast.getTextOfLatestToast());
        AppRun.tap("All Members");
        AppRun.tap("Proceed");
        assertEquals("Select Expiry Date", ShadowToast.getTextOfLatestToast());
        assertNull(Portal.last("POST", "/noticeboards.json"));
        pickDate(run);
        AppRun.tap("Proceed");
        run.run(2000);
        assertNotNull(Portal.last("POST", "/noticeboards.json"));
        // After the server rejects the post, the form toasts and stays open.
        assertEquals("Something Went Wrong", ShadowToast.getTextOfLatestToast());
        assertEquals(CreateNoticeActivity.class, run.current.getClass());
    }

    /**
     * Depth-first search in child order that returns the first ListView found, or null when the
     * tree has none.
     */
    static android.widget.ListView listIn(android.view.View v) {
        if (v instanceof android.widget.ListView) {
            return (android.widget.ListView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.widget.ListView found = listIn(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Serves the same one-notice page for the live and expired queries, since both use one path,
     * then opens the module with admin roles.
     */
    AppRun adminNoticeBoard() throws Exception {
        Portal.reply("GET", "/admin_published_notices.json", "{\"noticeboards\":[" + NOTICE + "],\"pages\":1}");
        return openAdmin("Notice Board", adminRoles("spree_mysociety", "spree_noticeboards", "spree_society_admin"), modules("NOTICEBOARD"));
    }

    @Test
    public void adminSeesLivePublishedNotices() throws Exception {
        AppRun run = adminNoticeBoard();
        PendingNoticeFragment live = fragment(run.current, PendingNoticeFragment.class);
        assertNotNull(live);
        // Both tabs request the same path with different is_expired values, so the full request
        // log is searched; Portal.last would show only one of them.
        assertTrue(Portal.requests().toString(), Portal.requests().toString().contains("/admin_published_notices.json?id_society=3&token=tok1&page=1&per_page=20&is_expired=0"));
        java.util.List<String> row = texts(live.recyclerView.getChildAt(0));
        assertTrue(row.toString(), row.contains("Water cut"));
        assertTrue(row.contains("Asha Rao"));
        // The add icon inside the live tab opens the create-notice form.
        AppRun.tapImage(live.getView(), android.R.drawable.ic_input_add);
        run.run(1000);
        assertEquals(CreateNoticeActivity.class, run.current.getClass());
    }

    @Test
    public void adminSeesExpiredPublishedNotices() throws Exception {
        AppRun run = adminNoticeBoard();
        ExpiredNoticeFragment expired = fragment(run.current, ExpiredNoticeFragment.class);
        assertNotNull(expired);
        // The expired tab asks with is_expired=1 and shows the same fixture notice.
        assertTrue(Portal.requests().toString(), Portal.requests().toString().contains("/admin_published_notices.json?id_society=3&token=tok1&page=1&per_page=20&is_expired=1"));
        assertTrue(texts(expired.recyclerView).contains("Water cut"));
    }
}
