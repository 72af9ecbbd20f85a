/*
 * Covers the Click To Call business directory. ConvineanceActivity loads categories,
 * sub-categories and vendors from canned replies, filters them by spinner choice or search text,
 * dials a vendor and opens RetailDetailsActivity. setUp registers all three replies with one
 * category (id 5), one sub-category (id 12) and the single VENDOR, so every test starts from the
 * same one-row list. clickToCall opens the screen and checks the title and the token sent; vendors
 * finds the list each test inspects.
 */
package com.lorvarel.SunteckReality.ResidentUser.Convineance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvarel.SunteckReality.AppRun;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.ResidentUser.Convineance.activity.ConvineanceActivity;
import com.lorvarel.SunteckReality.ResidentUser.Convineance.activity.RetailDetailsActivity;

import app.prefs.AppPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import portal.Portal;

/** Convenience "Click To Call" directory: browse, search, call, vendor details. */
@RunWith(RobolectricTestRunner.class)
public class ConvenienceDirectoryTest {
    /**
     * One vendor with id 61: its mobile becomes the tel: URI in the call test, and its company
     * name, address and key_offering are the texts checked on the detail screen.
     */
    static final String VENDOR = "{\"id\":61,\"company_name\":\"Fresh Mart\",\"contact_name\":\"Raj\",\"mobile\":\"9800000007\","
            + "\"primary_email\":\"shop@example.org\",\"category\":\"Grocery\",\"sub_category\":\"Vegetables\",\"key_offering\":\"Home delivery\","
            + "\"address\":\"Shop 4, Palm Court\",\"gallery_images\":[]}";

    Application app;

    /**
     * The reply paths carry no query while the tests later assert each recorded call's query, so
     * one reply per path answers every filter combination.
     */
    @Before
    public void setUp() throws Exception {
        Portal.start();
        Portal.clearReplies();
        Portal.clearRequests();
        app = RuntimeEnvironment.getApplication();
        new AppPrefs(app).setToken("tok1");
        Portal.reply("GET", "/crm/admin/bd_categories.json", "{\"code\":200,\"bd_categories\":[{\"id\":5,\"name\":\"Grocery\"}]}");
        Portal.reply("GET", "/crm/admin/bd_sub_categories.json", "{\"code\":200,\"bd_sub_categories\":[{\"id\":12,\"name\":\"Vegetables\"}]}");
        Portal.reply("GET", "/crm/admin/business_directories.json", "{\"code\":200,\"business_directories\":[" + VENDOR + "]}");
    }

    /**
     * Runs 2500 ms so the category request returns; the title Convenience is the first text on
     * screen.
     */
    AppRun clickToCall() throws Exception {
        AppRun run = new AppRun();
        run.start(new Intent(app, ConvineanceActivity.class));
        run.run(2500);
        assertEquals("Convenience", run.texts().get(0));
        assertEquals("token=tok1", Portal.last("GET", "/crm/admin/bd_categories.json").query);
        return run;
    }

    RecyclerView vendors(AppRun run) {
        return run.current.findViewById(R.id.directoryList);
    }

    /**
     * NATIVE graphics is requested for this test, where AppRun.reads is applied to both spinners.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void categoryAndSubCategoryFilterTheDirectory() throws Exception {
        AppRun run = clickToCall();
        ((Spinner) run.current.findViewById(R.id.spinnerSearchCategory)).setSelection(1);
        // Position 1 of the category spinner is the category with id 5. The sub-category request
        // sends it as q[bd_category_id_eq]=5 and the directory request as q[category_id_eq]=5.
        run.run(2000);
        assertEquals("token=tok1&q[bd_category_id_eq]=5", Portal.last("GET", "/crm/admin/bd_sub_categories.json").query);
        assertEquals("token=tok1&q[category_id_eq]=5", Portal.last("GET", "/crm/admin/business_directories.json").query);
        assertEquals(1, vendors(run).getChildCount());
        assertEquals("Fresh Mart", ((TextView) vendors(run).getChildAt(0).findViewById(R.id.mNameOfIndustry)).getText().toString());
        AppRun.reads(run.current.findViewById(R.id.spinnerSearchCategory));
        AppRun.reads(run.current.findViewById(R.id.spinnerSearchsubCategory));
        ((Spinner) run.current.findViewById(R.id.spinnerSearchsubCategory)).setSelection(1);
        // The sub-category choice at position 1 adds q[sub_category_id_eq]=12 after the category
        // filter, so both filters travel together.
        run.run(2000);
        assertEquals("token=tok1&q[category_id_eq]=5&q[sub_category_id_eq]=12", Portal.last("GET", "/crm/admin/business_directories.json").query);
    }

    @Test
    public void searchTextQueriesByName() throws Exception {
        AppRun run = clickToCall();
        // "fresh m" goes into a single cont filter over company, category and sub-category names.
        // The space is sent as %20, and the search parameter comes before the token.
        AppRun.type(((EditText) run.current.findViewById(R.id.mSearch)), "fresh m");
        run.run(2000);
        assertEquals("q[company_name_or_category_name_or_sub_category_name_cont]=fresh%20m&token=tok1",
                Portal.last("GET", "/crm/admin/business_directories.json").query);
        assertEquals(1, vendors(run).getChildCount());
    }

    @Test
    public void callDialsTheVendor() throws Exception {
        // CALL_PHONE is granted first, so the Call tap can be checked to start ACTION_CALL
        // directly.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        AppRun run = clickToCall();
        // follow is turned off, and the started call intent is read from the application's shadow
        // instead.
        run.follow = false;
        AppRun.type(((EditText) run.current.findViewById(R.id.mSearch)), "fresh");
        run.run(2000);
        AppRun.tap(vendors(run).getChildAt(0), "Call");
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9800000007", call.getDataString());
    }

    @Test
    public void detailsShowTheVendor() throws Exception {
        AppRun run = clickToCall();
        AppRun.type(((EditText) run.current.findViewById(R.id.mSearch)), "fresh");
        run.run(2000);
        // Tapping the vendor name opens RetailDetailsActivity. The name appears twice at the top,
        // once as the title and once in the details, followed by the address.
        AppRun.tap(vendors(run).getChildAt(0), "Fresh Mart");
        run.run(2000);
        assertEquals(RetailDetailsActivity.class, run.current.getClass());
        // The title (the vendor) above the vendor's details.
        assertEquals(java.util.List.of("Fresh Mart", "Fresh Mart", "Shop 4, Palm Court"), run.texts().subList(0, 3));
        assertEquals("Fresh Mart", ((TextView) run.current.findViewById(R.id.buisnessComapnyName)).getText().toString());
        assertEquals("9800000007", ((TextView) run.current.findViewById(R.id.mPersonMobileNo)).getText().toString());
        assertEquals("Home delivery", ((TextView) run.current.findViewById(R.id.mPersonOfferings)).getText().toString());
    }
}
