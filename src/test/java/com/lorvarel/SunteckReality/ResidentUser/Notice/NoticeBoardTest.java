/*
 * Tests the resident notice board: the active and expired lists, the switched-off-module error,
 * the important-notice popup on first run, a notice's detail view, and its attachment download and
 * preview. The NOTICE, OLD and ACCOUNT fixtures are served through Portal.reply. noticeBoard
 * registers both list replies and opens the module. The tests then check the recorded query
 * strings, the texts rendered in rows and views, and which dialogs or system requests the taps
 * produced.
 */
package com.lorvarel.SunteckReality.ResidentUser.Notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lorvarel.SunteckReality.AppRun;
import com.lorvarel.SunteckReality.Home.activity.CRMActivity;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.ResidentUser.Notice.activity.NoticeDetailActivity;
import com.lorvarel.SunteckReality.ResidentUser.ResidentModules;

import app.documents.PreviewDialogFragment;
import app.notice.fragment.ImportantNoticeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import portal.Portal;

/** Active and expired notice lists, the important-notice popup, a notice's detail and its attachments. */
@RunWith(RobolectricTestRunner.class)
public class NoticeBoardTest extends ResidentModules {
    /**
     * Active notice 42: its expiry is far in the future, shared 0 is shown as "General", and
     * is_important 1 makes it eligible for the first-run popup. It contains exactly one closing
     * brace, so replacing "}" appends fields only once.
     */
    static final String NOTICE = "{\"id\":42,\"notice_heading\":\"Water cut\",\"notice_text\":\"No water on Sunday\","
            + "\"expire_time\":\"2099-01-31T10:00:00.000+05:30\",\"created_at\":\"2026-12-01T09:00:00.000+05:30\",\"shared\":0,\"is_important\":1}";
    /**
     * Expired notice: its expiry has passed, and shared 1 is shown as "Shared".
     */
    static final String OLD = "{\"id\":7,\"notice_heading\":\"Lift service\",\"notice_text\":\"Done\","
            + "\"expire_time\":\"2020-01-31T10:00:00.000+05:30\",\"created_at\":\"2020-01-01T09:00:00.000+05:30\",\"shared\":1}";

    /**
     * Account reply for the first-run start of CRMActivity, with user id 5 in society 3.
     */
    static final String ACCOUNT = "{\"id\":5,\"firstname\":\"Asha\",\"lastname\":\"Rao\",\"email\":\"asha@example.org\","
            + "\"mobile\":\"9800000001\",\"number_verified\":1,\"approve\":true,\"spree_api_key\":\"k9\","
            + "\"society\":{\"id\":3,\"building_name\":\"Palm Court\",\"url\":\"\"},\"residences\":[]}";

    /**
     * Both lists get replies before opening, because the expired list is requested at module open
     * too, not only when its tab is shown.
     */
    AppRun noticeBoard() throws Exception {
        Portal.reply("GET", "/active_notices.json", "{\"noticeboards\":[" + NOTICE + "],\"pages\":1}");
        Portal.reply("GET", "/expired_notices.json", "{\"noticeboards\":[" + OLD + "],\"pages\":1}");
        return openModule("Notice Board", roles("spree_mysociety", "spree_noticeboards"), modules("NOTICEBOARD"));
    }

    @Test
    public void activeNoticesListed() throws Exception {
        AppRun run = noticeBoard();
        // Notice lists scope by id_society rather than society_id.
        assertEquals("token=tok1&id_society=3&page=1&per_page=20", Portal.last("GET", "/active_notices.json").query);
        RecyclerView rows = list(run.current);
        assertEquals(1, rows.getChildCount());
        java.util.List<String> row = texts(rows.getChildAt(0));
        assertTrue(row.toString(), row.contains("Water cut"));
        assertTrue(row.contains("General"));
        assertTrue(row.contains("Expires on:-"));
        // The expiry is shown as day/month/four-digit year, with no time.
        assertTrue(row.contains("31/01/2099"));
        assertFalse(row.contains("No Post Available"));
        assertTrue(rows.getChildAt(0).findViewById(R.id.readImageView).isShown());
    }

    @Test
    public void expiredNoticesTab() throws Exception {
        AppRun run = noticeBoard();
        // The expired request already exists before the second tab is selected.
        assertNotNull(Portal.last("GET", "/expired_notices.json"));
        ((androidx.viewpager.widget.ViewPager) run.current.findViewById(R.id.mViewPager)).setCurrentItem(1);
        // Switching tabs needs run time before the expired fragment's rows are laid out.
        run.run(500);
        java.util.List<String> row = texts(fragment(run.current, app.notice.fragment.ExpiredNoticesFragment.class).recyclerView.getChildAt(0));
        assertTrue(row.toString(), row.contains("Lift service"));
        assertTrue(row.contains("Shared"));
        assertTrue(row.contains("Expired on:-"));
    }

    @Test
    public void moduleSwitchedOffShowsConfigError() throws Exception {
        // Replacing the closing "]}" appends a NOTICEBOARD entry with active false into the
        // modules array, which leads to the configuration error and no notice request.
        AppRun run = openModule("Notice Board", roles("spree_mysociety", "spree_noticeboards"),
                modules("HELPDESK").replace("]}", ",{\"id\":9,\"module\":\"NOTICEBOARD\",\"active\":false,\"visible\":true}]}"));
        assertTrue(run.texts().contains(app.getString(R.string.config_error)));
        assertEquals(null, Portal.last("GET", "/active_notices.json"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void importantNoticesPopUpOnFirstRun() throws Exception {
        // The first-run flag is what makes CRMActivity show important notices; the test ends by
        // checking that dismissing the popup clears it.
        prefs.setFirstRun(true);
        // Every request CRMActivity makes while starting gets a reply here, including roles,
        // modules, app status and account.
        Portal.reply("GET", "/admin/get_role.json", roles("spree_mysociety", "spree_noticeboards"));
        Portal.reply("GET", "/active_society_modules.json", modules("NOTICEBOARD"));
        Portal.reply("GET", "/active_notices.json", "{\"noticeboards\":[" + NOTICE + "],\"pages\":1}");
        Portal.reply("GET", "/app_statuses_list.json", "{\"android_maintenance\":false,\"android_current_version\":\"1.0.0\"}");
        Portal.reply("GET", "/api/users/account", ACCOUNT);
        AppRun run = new AppRun();
        run.start(new Intent(app, CRMActivity.class));
        run.run(4000);
        ImportantNoticeDialog dialog = (ImportantNoticeDialog) ((FragmentActivity) run.current).getSupportFragmentManager().findFragmentByTag("Show");
        assertNotNull(dialog);
        // The popup's request asks only for important notices, on page 1 of 20.
        assertTrue(Portal.last("GET", "/active_notices.json").query.endsWith("&page=1&per_page=20&is_important=1"));
        assertTrue(texts(dialog.recyclerView).contains("Water cut"));
        AppRun.readsWide();
        AppRun.reads(dialog.getDialog().getWindow().getDecorView());
        // Pressing back in the popup dismisses it and turns off the first-run flag.
        dialog.getDialog().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        assertFalse(prefs.isFirstRun());
    }

    @Test
    public void tapNoticeOpensItsDetail() throws Exception {
        // The detail reply adds one PDF document to the notice by rewriting its only closing
        // brace.
        Portal.reply("GET", "/noticeboards/42.json", NOTICE.replace("}", ",\"documents\":[{\"document\":\"https://files.example/rules.pdf\",\"doctype\":\"application/pdf\"}]}"));
        AppRun run = noticeBoard();
        AppRun.tap(list(run.current), "Water cut");
        run.run(2000);
        assertEquals(NoticeDetailActivity.class, run.current.getClass());
        assertEquals("42", run.current.getIntent().getStringExtra("notice_id"));
        // The detail request sends token and id_society only.
        assertEquals("token=tok1&id_society=3", Portal.last("GET", "/noticeboards/42.json").query);
        assertEquals("Water cut", ((TextView) run.current.findViewById(R.id.mSubject)).getText().toString());
        assertEquals("General", ((TextView) run.current.findViewById(R.id.mShareStatusLayout)).getText().toString());
        assertEquals("No water on Sunday", ((TextView) run.current.findViewById(R.id.mDescription)).getText().toString());
        assertEquals("31/01/2099", ((TextView) run.current.findViewById(R.id.mEndDateTime)).getText().toString());
        assertEquals("01 December, 2026", ((TextView) run.current.findViewById(R.id.createdDateText)).getText().toString());
        // The document row shows the file name taken from the end of its URL.
        assertTrue(texts(run.current.findViewById(R.id.mImageViewCategoryItem)).contains("rules.pdf"));
    }

    @Test
    public void attachmentDownloadAndPreview() throws Exception {
        Portal.reply("GET", "/noticeboards/42.json", NOTICE.replace("}", ",\"documents\":[{\"document\":\"https://files.example/rules.pdf\",\"doctype\":\"application/pdf\"}]}"));
        AppRun run = new AppRun();
        run.start(new Intent(app, NoticeDetailActivity.class).putExtra("notice_id", "42"));
        run.run(2000);
        RecyclerView docs = run.current.findViewById(R.id.mImageViewCategoryItem);
        // Tapping the download icon should both toast and enqueue a DownloadManager request.
        AppRun.tapImage(docs, android.R.drawable.stat_sys_download);
        assertEquals("Downloading file...", ShadowToast.getTextOfLatestToast());
        // "download" is the string value of Context.DOWNLOAD_SERVICE.
        DownloadManager dm = (DownloadManager) app.getSystemService("download");
        // Request 0 is the first one enqueued, which should point at the document's URL.
        assertEquals("https://files.example/rules.pdf", shadowOf(shadowOf(dm).getRequest(0)).getUri().toString());
        // Tapping the PDF icon opens a preview tagged "PreviewDialog" at position 0 of a one-item
        // document list.
        AppRun.tapImage(docs, R.drawable.pdf);
        run.run(500);
        PreviewDialogFragment preview = (PreviewDialogFragment) ((FragmentActivity) run.current).getSupportFragmentManager().findFragmentByTag("PreviewDialog");
        assertNotNull(preview);
        assertEquals(0, preview.getArguments().getInt("item_position"));
        assertEquals(1, preview.getArguments().getParcelableArrayList("NOTICE_DOCUMENT").size());
    }
}
