/*
 * Exercises the resident construction-updates screens against canned Portal replies: the list
 * opened through MySocietyActivity, the detail reached from a row, the create form reached from
 * Add, and the edit form prefilled by id. Each test relies on setUp clearing Portal's replies and
 * recorded requests and saving token tok1, which every request then carries as token=tok1.
 * openCreateFromList builds on openModule: it registers empty replies, opens the module and moves
 * to the create screen, then returns the run for the test to fill.
 */
package com.lorvarel.SunteckReality.ResidentUser.ConstructionUpdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvarel.SunteckReality.AppRun;
import com.lorvarel.SunteckReality.Home.activity.MySocietyActivity;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.ResidentUser.ConstructionUpdate.activity.ConstructionDetailActivity;
import com.lorvarel.SunteckReality.ResidentUser.ConstructionUpdate.activity.CreateConstructionActivity;

import java.util.ArrayList;
import java.util.Arrays;

import app.permissions.MenuPermissions;
import app.prefs.AppPrefs;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import portal.Portal;

/** Construction updates: list, detail, post, prefill for edit. */
@RunWith(RobolectricTestRunner.class)
public class ConstructionUpdatesTest {
    /**
     * One published update with id 7 and shared 0; both the list test and the edit test serve it,
     * and the detail screen shows shared 0 as General.
     */
    static final String UPDATE = "{\"id\":7,\"title\":\"Tower B slab\",\"description\":\"Slab cast on floor 9\","
            + "\"created_at\":\"2026-11-02T10:00:00.000+05:30\",\"shared\":0,\"status\":\"publish\",\"construction_attachments\":[]}";

    Application app;
    AppPrefs prefs;

    /**
     * Replies and requests are cleared before each test, so Portal.last only sees calls made by
     * this test and no reply left by another test answers them.
     */
    @Before
    public void setUp() throws Exception {
        Portal.start();
        Portal.clearReplies();
        Portal.clearRequests();
        app = RuntimeEnvironment.getApplication();
        prefs = new AppPrefs(app);
        prefs.setToken("tok1");
    }

    /**
     * Restricts MenuPermissions.menuItems to the single module name, then launches
     * MySocietyActivity with that moduleName extra. The 2500 ms run lets the list request and its
     * reply finish before the caller asserts.
     */
    AppRun openModule(String name) throws Exception {
        MenuPermissions.getInstance();
        MenuPermissions.menuItems = new ArrayList<>(Arrays.asList(name));
        AppRun run = new AppRun();
        run.start(new Intent(app, MySocietyActivity.class).putExtra("moduleName", name));
        run.run(2500);
        return run;
    }

    @Test
    public void listShowsUpdatesAndRowOpensDetail() throws Exception {
        // Both the list path and the detail path are answered, so the row tap can load update 7.
        Portal.reply("GET", "/api/construction_updates.json", "{\"code\":200,\"construction_updates\":[" + UPDATE + "]}");
        Portal.reply("GET", "/api/construction_updates/7.json", UPDATE);
        AppRun run = openModule("Construction Updates");
        assertEquals("token=tok1", Portal.last("GET", "/api/construction_updates.json").query);
        RecyclerView list = run.current.findViewById(R.id.constructList);
        assertEquals(1, list.getChildCount());
        assertEquals("Tower B slab", ((TextView) list.getChildAt(0).findViewById(R.id.subjectName1)).getText().toString());
        AppRun.tap(list.getChildAt(0), "Tower B slab");
        run.run(2500);
        // The detail screen receives the id as the string extra construct_id, not as an int.
        assertEquals(ConstructionDetailActivity.class, run.current.getClass());
        assertEquals("7", run.current.getIntent().getStringExtra("construct_id"));
        assertEquals("Slab cast on floor 9", ((TextView) run.current.findViewById(R.id.mDescription)).getText().toString());
        assertEquals("General", ((TextView) run.current.findViewById(R.id.mShareStatusLayout)).getText().toString());
    }

    /**
     * The list reply is empty, so the screen shows the no_data_error text. The usergroups and
     * approved_user_societies replies are registered empty before the Add tap moves to the create
     * screen.
     */
    AppRun openCreateFromList() throws Exception {
        Portal.reply("GET", "/api/construction_updates.json", "{\"code\":200,\"construction_updates\":[]}");
        Portal.reply("GET", "/usergroups.json", "{\"usergroups\":[]}");
        Portal.reply("GET", "/approved_user_societies.json", "{\"user_societies\":[]}");
        AppRun run = openModule("Construction Updates");
        assertEquals(app.getString(R.string.no_data_error), ((TextView) run.current.findViewById(R.id.mTxtError)).getText().toString());
        AppRun.tap("Add");
        run.run(2500);
        assertEquals(CreateConstructionActivity.class, run.current.getClass());
        return run;
    }

    @Test
    public void publishPostsUpdateToAllMembersAndCloses() throws Exception {
        Portal.reply("POST", "/api/construction_updates.json", "{\"code\":200,\"id\":8}");
        AppRun run = openCreateFromList();
        AppRun.type(((EditText) run.current.findViewById(R.id.edtTitle)), "Lift install");
        AppRun.type(((EditText) run.current.findViewById(R.id.edtDescription)), "Lifts in Tower A");
        // Publish should send save_as_draft false and a construction_update object with shared 0
        // (the whole society rather than a group), then finish the activity.
        AppRun.tap("Publish");
        run.run(2500);
        Portal.Call call = Portal.last("POST", "/api/construction_updates.json");
        assertNotNull(call);
        JSONObject body = new JSONObject(call.body);
        assertFalse(body.getBoolean("save_as_draft"));
        JSONObject update = body.getJSONObject("construction_update");
        assertEquals("Lift install", update.getString("title"));
        assertEquals("Lifts in Tower A", update.getString("description"));
        assertEquals(0, update.getInt("shared"));
        assertTrue(run.current.isFinishing());
    }

    @Test
    public void missingSubjectStopsThePost() throws Exception {
        // Only the description is typed, so with the title empty, Save as Draft stops at the
        // Please Fill Subject toast and no POST is recorded.
        AppRun run = openCreateFromList();
        AppRun.type(((EditText) run.current.findViewById(R.id.edtDescription)), "Lifts in Tower A");
        AppRun.tap("Save as Draft");
        run.run(1500);
        assertEquals("Please Fill Subject", ShadowToast.getTextOfLatestToast());
        assertNull(Portal.last("POST", "/api/construction_updates.json"));
    }

    @Test
    public void editPrefillsTheUpdate() throws Exception {
        // Starting CreateConstructionActivity with from 0 and id 7 makes it fetch update 7 and
        // copy its title and description into the edit fields.
        Portal.reply("GET", "/api/construction_updates/7.json", UPDATE);
        AppRun run = new AppRun();
        run.start(new Intent(app, CreateConstructionActivity.class).putExtra("from", 0).putExtra("id", 7));
        run.run(2500);
        assertEquals("token=tok1", Portal.last("GET", "/api/construction_updates/7.json").query);
        assertEquals("Tower B slab", ((EditText) run.current.findViewById(R.id.edtTitle)).getText().toString());
        assertEquals("Slab cast on floor 9", ((EditText) run.current.findViewById(R.id.edtDescription)).getText().toString());
    }
}
