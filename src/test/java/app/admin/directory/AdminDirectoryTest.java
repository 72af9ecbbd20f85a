/*
 * Robolectric tests for the admin My Directory page, run against Portal with a two-entry directory
 * list and a two-icon listing registered in setUp. Tests open the page through open() and act on
 * the directory GridView and on the add/edit sheet found by its fragment tag. They check the rows
 * shown, the permission request and call intent, and the path, query and JSON body of each DELETE,
 * POST and PUT request that Portal recorded.
 */
package app.admin.directory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lorvarel.SunteckReality.Admin.AdminActivityTest;
import com.lorvarel.SunteckReality.AppRun;
import com.lorvarel.SunteckReality.Home.HomeJobsTest;
import com.lorvarel.SunteckReality.R;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import portal.Portal;

/** My Directory tab of the admin area: list, call, delete, add, edit. */
@RunWith(RobolectricTestRunner.class)
public class AdminDirectoryTest {
    /**
     * Entry 41 has empty names and email while entry 42 has both, so the list covers the blank and
     * the filled row forms; their icon ids 7 and 8 link to ICONS.
     */
    static final String LIST = "{\"code\":200,\"public_directories\":["
            + "{\"id\":41,\"firstname\":\"\",\"lastname\":\"\",\"mobile\":\"9800000041\",\"email\":\"\",\"nature\":\"Plumber\",\"quick_call_icon_id\":7,\"icon_url\":\"/i/7.png\"},"
            + "{\"id\":42,\"firstname\":\"Gate\",\"lastname\":\"Office\",\"mobile\":\"9800000042\",\"email\":\"gate@example.org\",\"nature\":\"Security\",\"quick_call_icon_id\":8,\"icon_url\":\"/i/8.png\"}]}";
    /**
     * Icon position 0 is id 7 and position 1 is id 8, which is why tapping position 1 leads to id
     * 8 in the POST body.
     */
    static final String ICONS = "{\"quick_call_icon\":[{\"id\":7,\"icon_name\":\"Plumber\",\"icon_url\":\"/i/7.png\"},{\"id\":8,\"icon_name\":\"Guard\",\"icon_url\":\"/i/8.png\"}]}";

    Application app;

    @Before
    public void setUp() throws Exception {
        Portal.start();
        Portal.clearReplies();
        Portal.clearRequests();
        app = RuntimeEnvironment.getApplication();
        AdminActivityTest.signedInAdmin(app);
        Portal.reply("GET", "/public_directories.json", LIST);
        Portal.reply("GET", "/quick_call_icon_listing.json", ICONS);
    }

    AppRun open() throws Exception {
        // Section keys and "QUICK_CALL" passed to openAdmin for this page.
        return AdminActivityTest.openAdmin(app, "My Directory", new String[] {"spree_society_admin", "spree_quick_calls"}, "QUICK_CALL");
    }

    AdminDirectoryFragment page(AppRun run) {
        return AdminActivityTest.fragment(run.current, AdminDirectoryFragment.class);
    }

    AddQuickCallFragment sheet(AppRun run) {
        // The add and edit sheet is looked up by its tag, "PreviewDialog". findFragmentByTag gives
        // null while no fragment carries that tag.
        return (AddQuickCallFragment) ((FragmentActivity) run.current).getSupportFragmentManager().findFragmentByTag("PreviewDialog");
    }

    /** A finger taps the fetched icon picture of this cell (the icons carry no words). */
    static void tapIcon(GridView grid, int position) {
        // After the tap, the main looper idles for 500 ms so that work posted by the tap runs
        // before the test goes on.
        HomeJobsTest.tapWhere(grid, grid.getChildAt(position).findViewById(R.id.imgIMG));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void listsDirectoryEntries() throws Exception {
        AppRun run = open();
        assertEquals("society_id=3&token=tok1", Portal.last("GET", "/public_directories.json").query);
        GridView grid = page(run).directoryGrid;
        assertEquals(2, grid.getCount());
        View row = grid.getChildAt(0);
        // Empty first and last names join into a single space.
        assertEquals(" ", ((TextView) row.findViewById(R.id.mTextDirectoryName)).getText().toString());
        assertEquals("9800000041", ((TextView) row.findViewById(R.id.mTextNumber)).getText().toString());
        // An empty email hides the email view entirely.
        assertEquals(View.GONE, row.findViewById(R.id.mEmail_Id).getVisibility());
        assertEquals("Plumber", ((TextView) row.findViewById(R.id.mServiceType)).getText().toString());
        // Scrolling to position 1 lays out the second entry. It is then read as the last attached
        // child, because child indices count only what is on screen.
        grid.setSelection(1);
        run.run(300);
        row = grid.getChildAt(grid.getChildCount() - 1);
        assertEquals("Gate Office", ((TextView) row.findViewById(R.id.mTextDirectoryName)).getText().toString());
        assertEquals("gate@example.org", ((TextView) row.findViewById(R.id.mEmail_Id)).getText().toString());
        assertEquals("Security", ((TextView) row.findViewById(R.id.mServiceType)).getText().toString());
        // The add button is shown for this admin.
        assertEquals(View.VISIBLE, page(run).fabButton.getVisibility());
    }

    @Test
    public void tappingNumberAsksCallPermissionThenCalls() throws Exception {
        AppRun run = open();
        AppRun.tap(page(run).directoryGrid, "9800000041");
        // The first tap only asks for CALL_PHONE, with request code 11, and starts no call.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(run.current).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(11, shadowOf(run.current).getLastRequestedPermission().requestCode);
        run.run(300);
        // The second tap, after run(300), must start ACTION_CALL with a tel: URI for the tapped
        // number.
        AppRun.tap(page(run).directoryGrid, "9800000041");
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9800000041", call.getDataString());
    }

    @Test
    public void longPressShowsDeleteAndDeleteRemovesEntry() throws Exception {
        // The reply is registered for both the double-slash and single-slash path, so the test
        // holds whichever form the request URL is built with. The assertion below checks only the
        // end of the path.
        Portal.reply("DELETE", "//public_directories/41.json", "{\"code\":200,\"message\":\"Deleted\"}");
        Portal.reply("DELETE", "/public_directories/41.json", "{\"code\":200,\"message\":\"Deleted\"}");
        AppRun run = open();
        GridView grid = page(run).directoryGrid;
        // The delete icon stays GONE until an entry is long-pressed.
        assertEquals(View.GONE, grid.getChildAt(0).findViewById(R.id.mImageDelete).getVisibility());
        AppRun.longTap(grid, "Plumber");
        run.run(300);
        // The grid is read again from the fragment after the long press, before the delete icon is
        // tapped.
        grid = page(run).directoryGrid;
        assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.mImageDelete).getVisibility());
        AppRun.tapImage(grid.getChildAt(0), android.R.drawable.ic_menu_delete);
        run.run(2000);
        // The first DELETE that Portal recorded is taken, whatever its exact path.
        Portal.Call delete = Portal.requests().stream().filter(c -> c.method.equals("DELETE")).findFirst().orElse(null);
        assertNotNull(delete);
        assertTrue(delete.path, delete.path.endsWith("/public_directories/41.json"));
        assertEquals("token=tok1", delete.query);
        // After the reply only entry 42 is left, now at position 0.
        assertEquals(1, grid.getCount());
        assertEquals("Security", ((TextView) grid.getChildAt(0).findViewById(R.id.mServiceType)).getText().toString());
    }

    @Test
    public void deletingTwoEntriesBeforeTheFirstReplyRemovesBoth() throws Exception {
        // Each DELETE path gets a reply in both slash forms.
        for (String path : new String[] {"//public_directories/41.json", "/public_directories/41.json", "//public_directories/42.json", "/public_directories/42.json"}) {
            Portal.reply("DELETE", path, "{\"code\":200,\"message\":\"Deleted\"}");
        }
        // Both replies come after both taps, the first entry's first.
        for (String path : new String[] {"//public_directories/41.json", "/public_directories/41.json"}) Portal.delay("DELETE", path, 500);
        // Entry 42's reply waits 1000 ms, against 500 ms for entry 41.
        for (String path : new String[] {"//public_directories/42.json", "/public_directories/42.json"}) Portal.delay("DELETE", path, 1000);
        AppRun run = open();
        AppRun.longTap(page(run).directoryGrid, "Plumber");
        run.run(300);
        GridView grid = page(run).directoryGrid;
        AppRun.tapImage(grid.getChildAt(0), android.R.drawable.ic_menu_delete);
        // After the first tap, the grid is scrolled to the second entry, and 100 ms of idle lets
        // it be laid out before its delete icon is tapped.
        grid.setSelection(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        AppRun.tapImage(grid.getChildAt(grid.getChildCount() - 1), android.R.drawable.ic_menu_delete);
        run.run(2500);
        // Exactly two DELETE requests must go out, one per tap.
        assertEquals(2, Portal.requests().stream().filter(c -> c.method.equals("DELETE")).count());
        // Once both replies are in, the grid must be empty, so the second reply still removes its
        // own entry after the first removal has shifted the positions.
        assertEquals(0, grid.getCount());
    }

    @Test
    public void addEntryWithIconPostsAndReloads() throws Exception {
        // The POST reply carries only the new id; the list is fetched again afterwards.
        Portal.reply("POST", "/public_directories.json", "{\"id\":43}");
        AppRun run = open();
        AppRun.tap(page(run).getView(), "Add");
        run.run(2000);
        AddQuickCallFragment sheet = sheet(run);
        // Opening the sheet fetches the icon listing with the admin's society and token.
        assertEquals("society_id=3&token=tok1", Portal.last("GET", "/quick_call_icon_listing.json").query);
        assertEquals(View.VISIBLE, sheet.submitButton.getVisibility());
        AppRun.type(sheet.serviceEdit, "Electrician");
        AppRun.readsWide();
        AppRun.type(sheet.phoneEdit, "9800000043");
        // Submitting without an icon shows the toast and sends no POST.
        AppRun.tap("Submit");
        assertEquals("Please Select icon", ShadowToast.getTextOfLatestToast());
        assertNull(Portal.last("POST", "/public_directories.json"));
        assertEquals(2, sheet.iconGrid.getChildCount());
        tapIcon(sheet.iconGrid, 1);
        // Requests are cleared here, so the GET asserted below can only be a reload that followed
        // the POST.
        Portal.clearRequests();
        AppRun.tap("Submit");
        run.run(2000);
        Portal.Call post = Portal.last("POST", "/public_directories.json");
        assertEquals("token=tok1", post.query);
        JSONObject body = new JSONObject(post.body);
        assertEquals("3", body.getString("society_id"));
        // The society and user society ids come from the signed-in admin, not from fields in the
        // sheet.
        assertEquals("77", body.getString("user_society_id"));
        assertEquals("Electrician", body.getString("nature"));
        assertEquals("9800000043", body.getString("mobile"));
        // Icon position 1, tapped through tapIcon, maps to id 8 in ICONS.
        assertEquals("8", body.getString("quick_call_icon_id"));
        assertNotNull(Portal.last("GET", "/public_directories.json"));
        // The sheet is dismissed after a successful submit.
        assertFalse(sheet.isAdded());
    }

    /**
     * Shared by both edit paths. The PUT reply is registered, and the editor opened by the
     * caller's tap gets run(2000) to appear; the phone is then changed and Update is tapped. The
     * body must keep the entry's nature and icon id and carry the new number, and the list must be
     * fetched again.
     */
    void editAndCheck(AppRun run, String expectIcon) throws Exception {
        Portal.reply("PUT", "/public_directories/41.json", "{\"id\":41}");
        run.run(2000);
        AddQuickCallFragment sheet = sheet(run);
        // The sheet opens in edit mode, with the update button shown and the fields filled from
        // the entry.
        assertEquals(View.VISIBLE, sheet.updateButton.getVisibility());
        assertEquals("Plumber", sheet.serviceEdit.getText().toString());
        AppRun.type(sheet.phoneEdit, "9800000099");
        // Clearing requests here makes the later GET assertion prove a reload after the PUT.
        Portal.clearRequests();
        AppRun.tap("Update");
        run.run(2000);
        Portal.Call put = Portal.last("PUT", "/public_directories/41.json");
        assertEquals("token=tok1", put.query);
        JSONObject body = new JSONObject(put.body);
        assertEquals("9800000099", body.getString("mobile"));
        assertEquals("Plumber", body.getString("nature"));
        assertEquals(expectIcon, body.getString("quick_call_icon_id"));
        assertNotNull(Portal.last("GET", "/public_directories.json"));
        assertFalse(sheet.isAdded());
    }

    @Test
    public void rowTapOpensEditorAndUpdateSendsPut() throws Exception {
        AppRun run = open();
        AppRun.tap(page(run).directoryGrid, "Plumber");
        // Entry 41 carries icon id 7, which the update keeps unchanged.
        editAndCheck(run, "7");
    }

    @Test
    public void editIconOpensEditorAndUpdateSendsPut() throws Exception {
        AppRun run = open();
        // The edit icon of the first cell leads to the same editor as a row tap.
        AppRun.tapImage(page(run).directoryGrid.getChildAt(0), android.R.drawable.ic_menu_edit);
        editAndCheck(run, "7");
    }

}
