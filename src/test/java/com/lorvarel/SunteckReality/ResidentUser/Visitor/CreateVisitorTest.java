/*
 * Drives the visitor-creation screens end to end under Robolectric, with Portal answering the
 * app's requests from registered replies. Each test opens the tab activity, taps Add and one card
 * of the sheet, fills the form's widgets and taps its create button. It then reads back the JSON
 * body Portal recorded, the latest toast and the intents the run captured. The guest form covers
 * plain guests, recurring passes with move-in items, validation order, favourites, picked photos
 * and contact picks; a second form covers support staff and delivery, and one test checks the
 * passed-time warning on each of three cards.
 */
package com.lorvarel.SunteckReality.ResidentUser.Visitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import com.lorvarel.SunteckReality.AppRun;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.ResidentUser.Visitor.activity.VisitorsTabActivity;

import app.permissions.MenuPermissions;
import app.prefs.AppPrefs;
import app.visitor.create.CreateVisitorFragment;
import app.visitor.create.CreateVisitorFragment2;
import lib.common.filepicker.core.model.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import portal.Portal;

/** Create a guest, save as favourite, support staff / delivery entry, fill from contacts. */
@RunWith(RobolectricTestRunner.class)
public class CreateVisitorTest {
    Application app;
    /**
     * Written in setUp with the values the tests later find in requests: token tok1 and society 3
     * in query strings, and society 3 as id_society and 11 as user_society_id in the created
     * visitor's body.
     */
    AppPrefs prefs;

    @Before
    public void setUp() throws Exception {
        // Portal's reply table and request log are both emptied, so Portal.last in a test only
        // sees calls made during that test, and assertNull on a missing POST means nothing was
        // sent.
        Portal.start();
        Portal.clearReplies();
        Portal.clearRequests();
        app = RuntimeEnvironment.getApplication();
        prefs = new AppPrefs(app);
        prefs.setToken("tok1");
        prefs.setSocietyId("3");
        prefs.setUserSocietyId(11);
        MenuPermissions.getInstance().context = null;
        Portal.reply("GET", "/admin/get_role.json", VisitorTabsTest.ROLE);
        Portal.reply("GET", "/active_society_modules.json", VisitorTabsTest.MODULES);
        // An empty first page of visitors keeps the list behind the form empty; the purposes reply
        // gives the guest form's spinner its two server purposes.
        Portal.reply("GET", "/gatekeepers.json", "{\"pages\":0,\"gatekeepers\":[]}");
        Portal.reply("GET", "/purposes.json", "{\"soc_visit_purposes\":[\"Meeting\",\"Party\"]}");
    }

    /** Opens My Guests, taps the add button and one card of the bottom sheet. */
    AppRun openForm(String card) throws Exception {
        AppRun run = new AppRun();
        run.follow = false;
        run.start(new Intent(app, VisitorsTabActivity.class));
        // The tab activity gets a run before Add is tapped, and the chosen card's form gets
        // another run before it is returned; callers then look the form up among the activity's
        // fragments, or, in the time test, in the latest dialog.
        run.run(2500);
        AppRun.tap("Add");
        AppRun.tap(card);
        run.run(2000);
        return run;
    }

    CreateVisitorFragment2 guestForm(AppRun run) {
        // Searches the current activity's fragments and their children for the guest form, and
        // fails the test if there is none.
        return VisitorListTest.fragment(run.current, CreateVisitorFragment2.class);
    }

    void fillGuest(CreateVisitorFragment2 form) {
        AppRun.type(form.visitorNameEdit, "Ravi Kumar");
        AppRun.type(form.mobileNumberEdit, "9800000002");
        // The four vehicle boxes take one character each and are sent joined, so 1, 2, 3 and 4
        // come back as guest_vehicle_number 1234.
        AppRun.type(form.editVehicleOne, "1");
        AppRun.type(form.editVehicleTwo, "2");
        AppRun.type(form.editVehicleThree, "3");
        AppRun.type(form.editVehicleFour, "4");
        AppRun.type(form.editAdditionalMember, "2");
        AppRun.type(form.notesEdit, "Bring keys");
        // The spinner holds three entries for two server purposes, so index 1 is the first
        // purpose, which the tests expect to be sent as Meeting.
        form.purposeSpinner.setSelection(1);
    }

    @Test
    public void createGuestSendsFormAndReopensTabs() throws Exception {
        AppRun run = openForm("Guest");
        // Opening the guest form requests the purposes with society id first and token second; the
        // whole query string is compared, so that order is part of what is checked.
        assertEquals("society_id=3&token=tok1", Portal.last("GET", "/purposes.json").query);
        CreateVisitorFragment2 form = guestForm(run);
        // The first text in the form's view is its title.
        assertEquals("Create Visitor", AppRun.texts(form.getView()).get(0));
        assertEquals(3, form.purposeSpinner.getCount());
        fillGuest(form);
        run.run(200);
        Portal.reply("POST", "/gatekeepers.json", "{\"id\":50}");
        // Intents recorded so far are dropped so that index 0 after Create is the one the create
        // step starts.
        run.intents.clear();
        AppRun.tap("Create");
        run.run(2000);
        JSONObject sent = new JSONObject(Portal.last("POST", "/gatekeepers.json").body).getJSONObject("gatekeeper");
        assertEquals("Ravi Kumar", sent.getString("guest_name"));
        assertEquals("9800000002", sent.getString("guest_number"));
        assertEquals("1234", sent.getString("guest_vehicle_number"));
        assertEquals("Meeting", sent.getString("visit_purpose"));
        assertEquals("Guest", sent.getString("guest_type"));
        assertEquals("3", sent.getString("id_society"));
        assertEquals(11, sent.getInt("user_society_id"));
        assertEquals("2", sent.getString("plus_person"));
        assertEquals("Bring keys", sent.getString("notes"));
        // expected_at is the form's date text, a T, then its time text, read back from the same
        // widgets after the post.
        assertEquals(form.expectedDateText.getText() + "T" + form.expectedTimeText.getText(), sent.getString("expected_at"));
        // With the pass switch left off, the body carries no pass_holder key at all.
        assertFalse(sent.has("pass_holder"));
        assertEquals("Visitor Created successfully.", ShadowToast.getTextOfLatestToast());
        Intent tabs = run.intents.get(0);
        assertEquals(VisitorsTabActivity.class.getName(), tabs.getComponent().getClassName());
        // The reopened tab activity is asked to show position 0.
        assertEquals(0, tabs.getIntExtra("item_position", -1));
    }

    @Test
    public void recurringPassAndMoveInGoInBody() throws Exception {
        AppRun run = openForm("Guest");
        CreateVisitorFragment2 form = guestForm(run);
        fillGuest(form);
        // Turning the pass switch on adds the pass fields: Monday and Friday come back as day
        // numbers 1 and 5 in pass_days, and pass_holder is sent as the string true.
        form.passSwitch.setChecked(true);
        AppRun.type(form.validFromText, "2026-12-20");
        AppRun.type(form.validTillText, "2026-12-31");
        form.mondayCheck.setChecked(true);
        form.fridayCheck.setChecked(true);
        // Checking the in/out box sends a nested mimo object of type move_in, holding the item
        // count and details typed below.
        form.checkBoxInOut.setChecked(true);
        AppRun.type(form.editNumberOfItem, "3");
        AppRun.type(form.editDetails, "Sofa");
        run.run(200);
        Portal.reply("POST", "/gatekeepers.json", "{\"id\":50}");
        AppRun.tap("Create");
        run.run(2000);
        JSONObject sent = new JSONObject(Portal.last("POST", "/gatekeepers.json").body).getJSONObject("gatekeeper");
        assertEquals("[1,5]", sent.getJSONArray("pass_days").toString());
        assertEquals("2026-12-20", sent.getString("pass_start_date"));
        assertEquals("2026-12-31", sent.getString("pass_end_date"));
        assertEquals("true", sent.getString("pass_holder"));
        JSONObject mimo = sent.getJSONObject("mimo");
        assertEquals("move_in", mimo.getString("mimo_type"));
        assertEquals("3", mimo.getString("item_number"));
        assertEquals("Sofa", mimo.getString("details"));
    }

    @Test
    public void missingNameOrPurposeSendsNothing() throws Exception {
        AppRun run = openForm("Guest");
        CreateVisitorFragment2 form = guestForm(run);
        // A number of nine digits is not a mobile number.
        AppRun.type(form.mobileNumberEdit, "980000000");
        // Validation stops at the first failing field and toasts it: the mobile number is checked
        // before the name, and the name before the purpose, so each fix moves the toast on to the
        // next rule.
        AppRun.tap("Create");
        assertEquals("Please enter valid mobile number", ShadowToast.getTextOfLatestToast());
        AppRun.type(form.mobileNumberEdit, "9800000002");
        AppRun.tap("Create");
        assertEquals("Please enter visitor name", ShadowToast.getTextOfLatestToast());
        AppRun.type(form.visitorNameEdit, "Ravi Kumar");
        AppRun.tap("Create");
        // The spinner is still at its first entry, which counts as no purpose chosen.
        assertEquals("Please select visit purpose", ShadowToast.getTextOfLatestToast());
        run.run(300);
        // After three refused taps and a run, Portal has recorded no POST to the visitor endpoint.
        assertNull(Portal.last("POST", "/gatekeepers.json"));
    }

    @Test
    public void starredGuestIsSavedAsFavouriteAfterCreate() throws Exception {
        AppRun run = openForm("Guest");
        CreateVisitorFragment2 form = guestForm(run);
        fillGuest(form);
        // Tapping Save as Favourite before Create makes the form also post to the favourites
        // endpoint, with the same name, number, joined vehicle number, purpose and type.
        AppRun.tap("Save as Favourite");
        run.run(200);
        Portal.reply("POST", "/gatekeepers.json", "{\"id\":50}");
        Portal.reply("POST", "/favourite_visitors.json", "{\"message\":\"Created\",\"favourite_visitor\":{\"id\":9}}");
        run.intents.clear();
        AppRun.tap("Create");
        // This run covers both posts and the return to the tab activity before the checks.
        run.run(3000);
        JSONObject fav = new JSONObject(Portal.last("POST", "/favourite_visitors.json").body).getJSONObject("favourite_visitor");
        assertEquals("Ravi Kumar", fav.getString("guest_name"));
        assertEquals("9800000002", fav.getString("guest_number"));
        assertEquals("1234", fav.getString("guest_vehicle_number"));
        assertEquals("Meeting", fav.getString("visit_purpose"));
        assertEquals("Guest", fav.getString("guest_type"));
        assertEquals(VisitorsTabActivity.class.getName(), run.intents.get(0).getComponent().getClassName());
    }

    /** The gallery picker's answer: one picked photo, written to a file of this name. */
    static Intent picked(File dir, String name) throws Exception {
        ImageItem item = new ImageItem();
        item.path = new File(dir, name + ".jpg").getPath();
        // The JPEG is written to disk so the form can open the picked path; try-with-resources
        // closes the stream before the intent is built.
        try (FileOutputStream out = new FileOutputStream(item.path)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        return new Intent().putParcelableArrayListExtra("ResultPickImage", items);
    }

    @Test
    public void viewImageShowsTheVisitorPhotoAfterAnExtraImageIsPicked() throws Exception {
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppRun run = openForm("Guest");
        CreateVisitorFragment2 form = guestForm(run);
        File dir = Files.createTempDirectory("picks").toFile();
        AppRun.tap("Visitor Photo");
        AppRun.tap("Gallery");
        // The result goes straight to the form, with the same request code for both picks: first
        // the visitor photo, then, after Move In and Upload, a second image for the item.
        form.onActivityResult(256, Activity.RESULT_OK, picked(dir, "face"));
        AppRun.tap("Move In");
        AppRun.tap("Upload");
        AppRun.tap("Gallery");
        form.onActivityResult(256, Activity.RESULT_OK, picked(dir, "parcel"));
        run.run(300);
        run.intents.clear();
        AppRun.tap("Visitor Photo");
        AppRun.tap("View Image");
        run.run(300);
        // View Image on the visitor photo must hand the viewer the face file's path, not the later
        // parcel file, so the second pick leaves the photo path alone; the last captured intent
        // carries it as imagePathString.
        assertEquals(new File(dir, "face.jpg").getPath(), run.intents.get(run.intents.size() - 1).getStringExtra("imagePathString"));
    }

    /** A phone's contacts as the contacts provider serves them. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Any URI under the phone-number content URI gets one number row; every other query,
            // including the lookup of the picked contact, gets one contact row with id 17, a
            // display name and a has-phone flag of 1.
            if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
                MatrixCursor phones = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
                phones.addRow(new Object[]{"+91 98000 00003"});
                return phones;
            }
            MatrixCursor contacts = new MatrixCursor(new String[]{ContactsContract.Contacts._ID,
                    ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER});
            contacts.addRow(new Object[]{"17", "Meena Shah", "1"});
            return contacts;
        }

        @Override
        public String getType(Uri uri) {
            // Type lookups and writes are not served: they return null or zero rows.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void contactPickFillsNameAndNumber() throws Exception {
        // The provider is registered under the contacts authority, so the form's contact queries
        // are answered by it.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        AppRun run = openForm("Guest");
        CreateVisitorFragment2 form = guestForm(run);
        // The first tap deals with the contacts permission, which the assertion then finds granted
        // (0 is PERMISSION_GRANTED); only the second tap starts the ACTION_PICK activity.
        AppRun.tap("Pick Contact");
        run.run(300);
        assertEquals(0, app.checkSelfPermission(android.Manifest.permission.READ_CONTACTS));
        AppRun.tap("Pick Contact");
        Intent pick = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The result carries the contact URI for id 17; the form fills the name from the contact
        // row and the number from the phone row with the country code and spaces dropped, so +91
        // 98000 00003 becomes 9800000003.
        shadowOf(run.current).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "17")));
        assertEquals("Meena Shah", form.visitorNameEdit.getText().toString());
        assertEquals("9800000003", form.mobileNumberEdit.getText().toString());
    }

    @Test
    public void supportStaffDeliveryEntryNeedsProvider() throws Exception {
        // Two categories and one provider: the recycler shows two rows, and choosing the category
        // with id 5 reveals the provider list.
        Portal.reply("GET", "/support_staff_category_listing.json", "{\"support_staff_category\":[{\"id\":4,\"name\":\"Cook\"},{\"id\":5,\"name\":\"Food Delivery\"}]}");
        Portal.reply("GET", "/delivery_service_providers.json", "{\"delivery_service_providers\":[{\"id\":8,\"name\":\"QuickEats\"}]}");
        AppRun run = openForm("Delivery & Support Staff");
        CreateVisitorFragment form = VisitorListTest.fragment(run.current, CreateVisitorFragment.class);
        assertEquals("Create Delivery & Support Staff", AppRun.texts(form.getView()).get(0));
        // This endpoint's query puts the token before the society id, the reverse of the purposes
        // request.
        assertEquals("token=tok1&society_id=3", Portal.last("GET", "/support_staff_category_listing.json").query);
        assertEquals(2, form.staffRecycler.getChildCount());
        AppRun.tap("Create Visitor");
        // Create is refused first for a missing category and then, once a delivery category is
        // chosen, for a missing provider.
        assertEquals("Please select support staff category", ShadowToast.getTextOfLatestToast());
        AppRun.tap(form.staffRecycler, "Food Delivery");
        assertEquals(View.VISIBLE, form.serviceProviderLayout.getVisibility());
        AppRun.tap("Create Visitor");
        assertEquals("Please select delivery service provider", ShadowToast.getTextOfLatestToast());
        run.run(300);
        AppRun.tap(form.providerRecycler, "QuickEats");
        AppRun.type(form.nameField, "Rider");
        AppRun.type(form.mobileField, "9800000004");
        Portal.reply("POST", "/gatekeepers.json", "{\"id\":51}");
        run.intents.clear();
        AppRun.tap("Create Visitor");
        run.run(2000);
        JSONObject sent = new JSONObject(Portal.last("POST", "/gatekeepers.json").body).getJSONObject("gatekeeper");
        assertEquals("Support Staff", sent.getString("guest_type"));
        // The ids sent are those of the chosen rows in the listing replies, category 5 and
        // provider 8; with no estimate entered, the estimated time goes out as 0.
        assertEquals(5, sent.getInt("support_staff_id"));
        assertEquals(8, sent.getInt("delivery_service_provider_id"));
        assertEquals(0, sent.getInt("support_staff_estimated_time"));
        assertEquals("Rider", sent.getString("guest_name"));
        assertEquals("Visitor Created successfully.", ShadowToast.getTextOfLatestToast());
        assertEquals(VisitorsTabActivity.class.getName(), run.intents.get(0).getComponent().getClassName());
    }

    /** On each create form, a time picked for today that has passed gives the warning; a later one does not. */
    @Test
    public void passedTimeTodayIsWarnedOnEachForm() throws Exception {
        // Empty listings are registered for the staff form's requests.
        Portal.reply("GET", "/support_staff_category_listing.json", "{\"support_staff_category\":[]}");
        Portal.reply("GET", "/delivery_service_providers.json", "{\"delivery_service_providers\":[]}");
        Calendar now = Calendar.getInstance();
        for (String card : new String[] {"Guest", "Cab", "Delivery & Support Staff"}) {
            AppRun run = openForm(card);
            // Taps are scoped to the decor view of the latest dialog, which holds the form's date
            // text showing today.
            View form = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            // The date text is found by today's date formatted dd/MM/yyyy, so each form starts on
            // today; the picker is then set to today explicitly and confirmed.
            AppRun.tap(form, new SimpleDateFormat("dd/MM/yyyy").format(now.getTime()));
            run.run(200);
            ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
            AppRun.tap("OK");
            // Hour 0 is tried with minute 0 and hour 23 with minute 59: midnight today has already
            // passed at any later run time, while 23:59 is still ahead, so only hour 0 should show
            // the toast.
            for (int hour : new int[] {0, 23}) {
                // Toasts are reset before each time so showedToast only reports a warning raised
                // by this pick.
                ShadowToast.reset();
                // The time text is found by its current content, read again each round because the
                // previous pick changed it.
                AppRun.tap(form, ((TextView) form.findViewById(R.id.mTextExpectedTime)).getText().toString());
                run.run(200);
                ((TimePickerDialog) ShadowDialog.getLatestDialog()).updateTime(hour, hour == 0 ? 0 : 59);
                AppRun.tap("OK");
                // The message names the card and hour, so a failure shows which form and which
                // time broke.
                assertEquals(card + ", " + hour + "h", hour == 0, ShadowToast.showedToast("Expected time passed"));
            }
        }
    }
}
