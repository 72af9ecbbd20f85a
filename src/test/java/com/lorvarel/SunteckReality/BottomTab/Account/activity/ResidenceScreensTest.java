/*
 * Checks three screens that show or host the residence form, under Robolectric with stubbed
 * replies. MySocietyDetailActivity is filled from a parcelled UserFlat list plus a position.
 * OnBoardActivity and AddNewSocietyActivity each place SocietyDetailFragment in their own
 * container. setUp stores a token and empties the cached accounts so no residence left by another
 * test is present. The host tests stub only the society search. The welcome test also checks the
 * search query, that the society spinner has been filled, and that Skip launches CRMActivity.
 */
package com.lorvarel.SunteckReality.BottomTab.Account.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.lorvarel.SunteckReality.AppRun;
import com.lorvarel.SunteckReality.Home.activity.CRMActivity;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.userSocietyFlat.UserFlat;

import app.cache.UserDataCache;
import app.crm.personal.SocietyDetailFragment;
import app.prefs.AppPrefs;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import portal.Portal;

/** The read-only flat screen and the welcome / add-society hosts of the residence form. */
@RunWith(RobolectricTestRunner.class)
public class ResidenceScreensTest {
    /**
     * One search entry shared by both host tests, since each starts the form and the form requests
     * the society search.
     */
    static final String SOCIETIES = "{\"societies\":[{\"id\":3,\"building_name\":\"Palm Court\",\"address1\":\"MG Road\",\"city\":\"Pune\",\"postcode\":\"411001\"}]}";

    Application app;

    @Before
    public void setUp() throws Exception {
        Portal.start();
        Portal.clearReplies();
        Portal.clearRequests();
        app = RuntimeEnvironment.getApplication();
        new AppPrefs(app).setToken("tok1");
        UserDataCache.getInstance().accounts.clear();
    }

    String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void flatDetailShowsTheChosenFlat() throws Exception {
        // The flat is parsed from JSON with Gson so its nested society carries the name, city and
        // address the screen reads.
        UserFlat flat = new Gson().fromJson("{\"id\":21,\"residence_type\":\"society\",\"flat\":\"101\",\"block\":\"A\",\"intercom\":\"2101\","
                + "\"ownership\":\"owner\",\"society\":{\"id\":3,\"building_name\":\"Palm Court\",\"city\":\"Pune\",\"postcode\":\"411001\","
                + "\"address1\":\"MG Road\",\"address2\":\"Camp\"}}", UserFlat.class);
        ArrayList<UserFlat> flats = new ArrayList<>();
        flats.add(flat);
        AppRun run = new AppRun();
        // The screen receives the whole list plus an index; position 0 picks the single flat built
        // above.
        run.start(new Intent(app, MySocietyDetailActivity.class).putParcelableArrayListExtra("userSocietyArrayList", flats).putExtra("position", 0));
        run.run(500);
        Activity a = run.current;
        assertEquals("Palm Court", text(a, R.id.mEditTextSocietyName));
        assertEquals("A", text(a, R.id.mEditTextSocietyBlock));
        assertEquals("101", text(a, R.id.mEditTextSocietyFlatNumber));
        assertEquals("Pune", text(a, R.id.mEditTextSocietyCity));
        assertEquals("MG Road", text(a, R.id.mEditTextSocietyAddress1));
        // Close finishes the activity at once, so no run step is needed before the check.
        AppRun.tap("Close");
        assertTrue(a.isFinishing());
    }

    @Test
    public void welcomeScreenHostsResidenceFormAndSkipOpensHome() throws Exception {
        Portal.reply("GET", "/api/societies/search", SOCIETIES);
        AppRun run = new AppRun();
        // follow is off so Skip's CRMActivity launch is only recorded and can be read from
        // run.intents.
        run.follow = false;
        run.start(new Intent(app, OnBoardActivity.class));
        run.run(1500);
        Fragment form = ((OnBoardActivity) run.current).getSupportFragmentManager().findFragmentById(R.id.mOnBoardContainer);
        assertTrue(form instanceof SocietyDetailFragment);
        // The search is filtered by an app id parameter alone; the stored token is not part of
        // this query.
        assertEquals("q[app_id_eq]=YOUR_APP_ID", Portal.last("GET", "/api/societies/search").query);
        // A count above one shows the spinner was filled once the search reply arrived.
        assertTrue(((Spinner) run.current.findViewById(R.id.mSpinnerSociety)).getAdapter().getCount() > 1);
        AppRun.tap("Skip");
        run.run(300);
        assertEquals(CRMActivity.class.getName(), run.intents.get(run.intents.size() - 1).getComponent().getClassName());
    }

    @Test
    public void addSocietyScreenHostsResidenceForm() throws Exception {
        Portal.reply("GET", "/api/societies/search", SOCIETIES);
        AppRun run = new AppRun();
        run.start(new Intent(app, AddNewSocietyActivity.class));
        run.run(1500);
        Fragment form = ((AddNewSocietyActivity) run.current).getSupportFragmentManager().findFragmentById(R.id.societyContainer);
        assertTrue(form instanceof SocietyDetailFragment);
        // The add-society host sets its own toolbar title around the same form.
        assertEquals("Project Details", text(run.current, R.id.toolbarTitleTXT));
        // Only checks that the search was requested, not its query.
        assertNotNull(Portal.last("GET", "/api/societies/search"));
    }
}
