/*
 * Drives the onboarding residence form under Robolectric, using stubbed server replies. setUp
 * stores a token, caches one verified account with no residences, stubs the society search and the
 * block and flat lookups, and then starts OnBoardActivity. It runs the activity long enough for
 * the society list to load. Tests call choose, which walks the four cascading spinners in order
 * and lets the run advance after each pick. They then check the POST body built from those picks,
 * the toast that stops a submit without ownership, and the CRMActivity launch that follows OK or
 * Skip.
 */
package com.lorvarel.SunteckReality.BottomTab.Account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.Gson;
import com.lorvarel.SunteckReality.AppRun;
import com.lorvarel.SunteckReality.BottomTab.Account.activity.OnBoardActivity;
import com.lorvarel.SunteckReality.Home.activity.CRMActivity;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.AccountApiData.AccountData;

import app.cache.UserDataCache;
import app.prefs.AppPrefs;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import portal.Portal;

/** Add a residence during onboarding (complex, tower and flat pickers, then submit). */
@RunWith(RobolectricTestRunner.class)
public class OnBoardJobsTest {
    Application app;
    AppRun run;

    @Before
    public void setUp() throws Exception {
        Portal.start();
        // Both the stubbed replies and the recorded requests are cleared, so stubs and calls left
        // by another test cannot satisfy the Portal.last checks here.
        Portal.clearReplies();
        Portal.clearRequests();
        app = RuntimeEnvironment.getApplication();
        new AppPrefs(app).setToken("tok1");
        // What OtpFragment leaves after verifying a number that has no society yet.
        UserDataCache.getInstance().accounts.clear();
        UserDataCache.getInstance().accounts.add(new Gson().fromJson(
                "{\"id\":5,\"firstname\":\"Asha\",\"number_verified\":1,\"residences\":[]}", AccountData.class));
        Portal.reply("GET", "/api/societies/search", "{\"societies\":[{\"id\":3,\"building_name\":\"Palm Court\","
                + "\"address1\":\"MG Road\",\"city\":\"Pune\",\"postcode\":\"411001\"}]}");
        Portal.reply("GET", "/get_society_blocks.json", "{\"society_blocks\":[{\"id\":61,\"society_id\":3,\"name\":\"Tower A\"}]}");
        // Unlike the block reply, the flat reply also carries a code of 200 next to its list.
        Portal.reply("GET", "/get_society_flats.json", "{\"code\":200,\"society_flats\":[{\"id\":71,\"society_id\":3,\"flat_no\":\"101\"}]}");
        run = new AppRun();
        run.start(new Intent(app, OnBoardActivity.class));
        // The 1500 ms run gives the society search reply time to fill the form before any spinner
        // is picked.
        run.run(1500);
    }

    /**
     * Selects a position in the spinner with the given id on the current activity, then advances
     * 1500 ms so a lookup started by that selection is answered before the next step.
     */
    void pick(int spinner, int position) throws Exception {
        ((Spinner) run.current.findViewById(spinner)).setSelection(position);
        run.run(1500);
    }

    /**
     * Takes position 1 in each spinner, in dependency order. With the replies above, this yields
     * society 3, block 61 and flat 71, which later assertions read back from the flat query and
     * the POST body.
     */
    void choose() throws Exception {
        pick(R.id.mSpinnerSocietyType, 1);
        pick(R.id.mSpinnerSociety, 1);
        pick(R.id.mSpinnerBlock, 1);
        pick(R.id.mSpinnerFlat, 1);
    }

    @Test
    public void residenceIsPostedThenHomeOpens() throws Exception {
        // The stubbed response echoes the created residence; after it, the cached account is
        // expected to hold exactly one residence.
        Portal.reply("POST", "/user_flats.json", "{\"id\":9,\"society_id\":3,\"block\":\"Tower A\",\"flat\":\"101\",\"residence_type\":\"society\"}");
        choose();
        // The city is not typed: it comes from the picked society's search entry.
        assertEquals("Pune", ((EditText) run.current.findViewById(R.id.mEditTextSocietyCity)).getText().toString());
        // The flat lookup is keyed by the picked society id 3, the block id 61 and the stored
        // token.
        assertEquals("society_id=3&society_block_id=61&token=tok1", Portal.last("GET", "/get_society_flats.json").query);
        AppRun.tap("Owner");
        AppRun.tap("I live here");
        AppRun.tap("Primary residence");
        AppRun.tap("Submit");
        run.run(2000);
        // The latest toast is the assertion message, so if no POST was sent, the validation text
        // the form showed appears in the failure.
        assertNotNull(ShadowToast.getTextOfLatestToast(), Portal.last("POST", "/user_flats.json"));
        JSONObject flat = new JSONObject(Portal.last("POST", "/user_flats.json").body);
        assertEquals(3, flat.getInt("society_id"));
        // society_flat_id 71 comes from the flat pick, block from the block's name, and zipcode
        // 411001 from the society's postcode rather than from any typed field.
        assertEquals(71, flat.getInt("society_flat_id"));
        assertEquals("Tower A", flat.getString("block"));
        assertEquals("society", flat.getString("residence_type"));
        assertEquals("owner", flat.getString("ownership"));
        assertEquals("411001", flat.getString("zipcode"));
        assertEquals(1, UserDataCache.getInstance().accounts.get(0).getResidences().size());
        // After a successful submit, the block field is no longer enabled.
        assertFalse(run.current.findViewById(R.id.mEditTextSocietyBlock).isEnabled());
        // follow is switched off before OK so the home launch is read from run.intents rather than
        // followed into CRMActivity.
        run.follow = false;
        AppRun.tap("OK");
        run.run(300);
        assertEquals(CRMActivity.class.getName(), run.intents.get(run.intents.size() - 1).getComponent().getClassName());
    }

    @Test
    public void missingOwnershipStopsTheRequest() throws Exception {
        choose();
        AppRun.tap("I live here");
        AppRun.tap("Primary residence");
        AppRun.tap("Submit");
        run.run(300);
        // All other choices are made; leaving out Owner alone brings up the select_ownership
        // toast.
        assertEquals(app.getString(R.string.select_ownership), ShadowToast.getTextOfLatestToast());
        // A null result shows the validation stopped the request before it was sent.
        assertNull(Portal.last("POST", "/user_flats.json"));
    }

    @Test
    public void skipGoesHome() throws Exception {
        run.follow = false;
        AppRun.tap("Skip");
        run.run(300);
        // Index 0 holds the Skip launch, because no other launch is recorded in this test.
        assertEquals(CRMActivity.class.getName(), run.intents.get(0).getComponent().getClassName());
    }
}
