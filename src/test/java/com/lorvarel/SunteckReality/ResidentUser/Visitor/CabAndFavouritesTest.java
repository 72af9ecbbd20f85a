/*
 * Robolectric tests for the cab and favourite-visitor features of the visitor tabs, run against
 * Portal's canned replies. setUp resets Portal and prefs and takes the role and module replies
 * from VisitorTabsTest. It also registers the list replies that the tabs fetch when
 * VisitorsTabActivity opens. openTabs starts that activity; openFavourites then switches to the
 * Favourite tab. The tests find fragments with VisitorListTest.fragment and read the recyclers and
 * form fields of those fragments directly. Requests sent are read back through Portal.last, and
 * any screen opened next is read from run.intents.
 */
package com.lorvarel.SunteckReality.ResidentUser.Visitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lorvarel.SunteckReality.AppRun;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.ResidentUser.Visitor.activity.VisitorsTabActivity;

import app.permissions.MenuPermissions;
import app.prefs.AppPrefs;
import app.visitor.create.AddCabFragment;
import app.visitor.create.CabListFragment;
import app.visitor.create.CreateVisitorFragment2;
import app.visitor.create.FavouriteVisitorsFragment;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import portal.Portal;

/** Expect a cab, list cabs, list favourites, delete a favourite, re-invite a favourite. */
@RunWith(RobolectricTestRunner.class)
public class CabAndFavouritesTest {
    /**
     * The order of the two favourites matters. The first has id 9, a vehicle number and the
     * purpose Party, and it is the one deleted or re-invited. The second has no vehicle or
     * purpose, and it is the row left after a delete.
     */
    static final String FAVOURITES = "{\"favourite_visitors\":["
            + "{\"id\":9,\"guest_name\":\"Ravi Kumar\",\"guest_number\":\"9800000002\",\"guest_vehicle_number\":\"1234\",\"visit_purpose\":\"Party\",\"guest_type\":\"Guest\"},"
            + "{\"id\":10,\"guest_name\":\"Meena Shah\",\"guest_number\":\"9800000003\",\"guest_type\":\"Guest\"}]}";

    Application app;
    AppPrefs prefs;

    @Before
    public void setUp() throws Exception {
        Portal.start();
        Portal.clearReplies();
        Portal.clearRequests();
        app = RuntimeEnvironment.getApplication();
        prefs = new AppPrefs(app);
        prefs.setToken("tok1");
        prefs.setSocietyId("3");
        // Drops any context that the shared MenuPermissions instance kept from an earlier test's
        // application.
        MenuPermissions.getInstance().context = null;
        Portal.reply("GET", "/admin/get_role.json", VisitorTabsTest.ROLE);
        Portal.reply("GET", "/active_society_modules.json", VisitorTabsTest.MODULES);
        // An empty gatekeepers page leaves the visitor list with no rows.
        Portal.reply("GET", "/gatekeepers.json", "{\"pages\":0,\"gatekeepers\":[]}");
        Portal.reply("GET", "/purposes.json", "{\"soc_visit_purposes\":[\"Meeting\",\"Party\"]}");
        // One expected cab is listed. Its provider name is what the row shows as the name.
        Portal.reply("GET", "/requested_vehicles.json", "{\"visitor_vehicle_in_outs\":[{\"id\":3,\"vehicle_number\":\"MH01AB1234\","
                + "\"delivery_service_provider\":\"CityCabs\",\"expected_at\":\"2026-12-20T10:30:00.000+0530\"}]}");
        Portal.reply("GET", "/favourite_visitors.json", FAVOURITES);
    }

    AppRun openTabs() throws Exception {
        AppRun run = new AppRun();
        // With follow turned off, screens started by the app are read from run.intents, as
        // expectCabSendsProviderAndVehicle does.
        run.follow = false;
        run.start(new Intent(app, VisitorsTabActivity.class));
        run.run(2500);
        return run;
    }

    /** Taps the tab whose label is the given text. */
    void tapTab(AppRun run, String label) {
        // The tap is limited to tab_layout, so a label such as "Favourite" matches only the tab
        // and not other views with the same text.
        AppRun.tap(run.current.findViewById(R.id.tab_layout), label);
    }

    @Test
    public void cabListShowsExpectedCabs() throws Exception {
        AppRun run = openTabs();
        assertEquals("token=tok1", Portal.last("GET", "/requested_vehicles.json").query);
        CabListFragment cabs = VisitorListTest.fragment(run.current, CabListFragment.class);
        // The cab list has one row for each entry in the requested_vehicles reply.
        assertEquals(1, cabs.cabRecycler.getChildCount());
        View row = cabs.cabRecycler.getChildAt(0);
        assertEquals("CityCabs", ((TextView) row.findViewById(R.id.mVisitorName)).getText().toString());
        assertEquals("Vehicle No : MH01AB1234", ((TextView) row.findViewById(R.id.mVisitorVehicaNo)).getText().toString());
    }

    @Test
    public void expectCabSendsProviderAndVehicle() throws Exception {
        // There are two providers; picking the second one, by label, must send its id, 9.
        Portal.reply("GET", "/delivery_service_providers.json", "{\"delivery_service_providers\":[{\"id\":8,\"name\":\"CityCabs\"},{\"id\":9,\"name\":\"RideNow\"}]}");
        AppRun run = openTabs();
        AppRun.tap("Add");
        AppRun.tap("Cab");
        run.run(2000);
        // The cab form asks for providers with type=cab added to the token.
        assertEquals("token=tok1&type=cab", Portal.last("GET", "/delivery_service_providers.json").query);
        AddCabFragment form = VisitorListTest.fragment(run.current, AddCabFragment.class);
        // The four single-character boxes are joined in order, so "1","2","3","4" is sent as
        // vehicle_number "1234".
        AppRun.type(form.vehicleOneEdit, "1");
        AppRun.type(form.vehicleTwoEdit, "2");
        AppRun.type(form.vehicleThreeEdit, "3");
        AppRun.type(form.vehicleFourEdit, "4");
        AppRun.tap("Create Visitor");
        // The first submit has no provider chosen, so it stops at this toast before any POST is
        // made.
        assertEquals("Please Select Service Provider", ShadowToast.getTextOfLatestToast());
        AppRun.tap(form.providerRecycler, "RideNow");
        // The create reply is registered only after the failed check, so the POST seen later comes
        // from the second submit.
        Portal.reply("POST", "/vehicle_inouts/create_expected_vehicle.json", "{\"id\":3}");
        // Intents are cleared here so that index 0 is the screen started by this submit.
        run.intents.clear();
        AppRun.tap("Create Visitor");
        run.run(2000);
        JSONObject sent = new JSONObject(Portal.last("POST", "/vehicle_inouts/create_expected_vehicle.json").body).getJSONObject("visitor_vehicle_in_out");
        assertEquals(9, sent.getInt("delivery_service_provider_id"));
        assertEquals("1234", sent.getString("vehicle_number"));
        // expected_at joins whatever date and time the form shows, with "T" between them.
        assertEquals(form.expectedDateText.getText() + "T" + form.expectedTimeText.getText(), sent.getString("expected_at"));
        Intent tabs = run.intents.get(0);
        assertEquals(VisitorsTabActivity.class.getName(), tabs.getComponent().getClassName());
        assertEquals(1, tabs.getIntExtra("item_position", -1));
    }

    AppRun openFavourites() throws Exception {
        AppRun run = openTabs();
        tapTab(run, "Favourite");
        run.run(2000);
        return run;
    }

    @Test
    public void favouritesListed() throws Exception {
        AppRun run = openFavourites();
        assertEquals("token=tok1", Portal.last("GET", "/favourite_visitors.json").query);
        FavouriteVisitorsFragment favourites = VisitorListTest.fragment(run.current, FavouriteVisitorsFragment.class);
        // One row is shown for each favourite in the reply, two in all.
        assertEquals(2, favourites.favouriteRecycler.getChildCount());
        assertEquals("Meena Shah", ((TextView) favourites.favouriteRecycler.getChildAt(1).findViewById(R.id.mVisitorName)).getText().toString());
    }

    @Test
    public void deleteFavouriteAfterConfirm() throws Exception {
        AppRun run = openFavourites();
        FavouriteVisitorsFragment favourites = VisitorListTest.fragment(run.current, FavouriteVisitorsFragment.class);
        // Delete first opens a confirmation. The DELETE reply is registered before tapping Yes,
        // because the call is made only after Yes.
        AppRun.tap(favourites.favouriteRecycler.getChildAt(0), "Delete");
        Portal.reply("DELETE", "/favourite_visitors/9.json", "{\"message\":\"Deleted Successfully\"}");
        AppRun.tap("Yes");
        run.run(2000);
        assertEquals("token=tok1", Portal.last("DELETE", "/favourite_visitors/9.json").query);
        // The canned list reply still holds both favourites, so the single row left shows the list
        // was updated without fetching that reply again.
        assertEquals(1, favourites.favouriteRecycler.getChildCount());
        assertEquals("Meena Shah", ((TextView) favourites.favouriteRecycler.getChildAt(0).findViewById(R.id.mVisitorName)).getText().toString());
    }

    @Test
    public void favouriteCardPrefillsGuestForm() throws Exception {
        AppRun run = openFavourites();
        FavouriteVisitorsFragment favourites = VisitorListTest.fragment(run.current, FavouriteVisitorsFragment.class);
        // Tapping a favourite's card opens the guest form (CreateVisitorFragment2) with its
        // details filled in.
        AppRun.tap(favourites.favouriteRecycler.getChildAt(0), "Ravi Kumar");
        run.run(2000);
        CreateVisitorFragment2 form = VisitorListTest.fragment(run.current, CreateVisitorFragment2.class);
        assertEquals("Ravi Kumar", form.visitorNameEdit.getText().toString());
        assertEquals("9800000002", form.mobileNumberEdit.getText().toString());
        // The vehicle number "1234" is split across four boxes, so the fourth box holds "4".
        assertEquals("4", form.editVehicleFour.getText().toString());
        // "Party" is one of the purposes in the reply, and the spinner selects it to match the
        // favourite.
        assertEquals("Party", form.purposeSpinner.getSelectedItem());
        Portal.reply("POST", "/gatekeepers.json", "{\"id\":50}");
        AppRun.tap("Create");
        run.run(2000);
        JSONObject sent = new JSONObject(Portal.last("POST", "/gatekeepers.json").body).getJSONObject("gatekeeper");
        assertEquals("Ravi Kumar", sent.getString("guest_name"));
        assertEquals("Party", sent.getString("visit_purpose"));
        // No favourite POST is made, so creating a visitor from a favourite does not save that
        // favourite again.
        assertNull(Portal.last("POST", "/favourite_visitors.json"));
    }
}
