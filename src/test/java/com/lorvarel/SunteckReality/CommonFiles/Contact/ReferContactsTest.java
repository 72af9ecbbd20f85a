/*
 * Drives the contact chooser against a fake address book and a stubbed portal, then checks the
 * referral it posts. setUp must run first. It resets Portal's replies and requests, stores token
 * "tok1" and society id "3" in AppPrefs, and registers AddressBook under the contacts authority so
 * that the screen's contact queries reach it. The test opens MainContactListActivity with a
 * project name and ticks the one contact. It taps Done and reads the JSON body of the last POST to
 * /referrals.json.
 */
package com.lorvarel.SunteckReality.CommonFiles.Contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.lorvarel.SunteckReality.AppRun;
import com.lorvarel.SunteckReality.CommonFiles.Contact.activity.MainContactListActivity;
import com.lorvarel.SunteckReality.Home.HomeJobsTest;
import com.lorvarel.SunteckReality.R;

import app.prefs.AppPrefs;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import portal.Portal;

/** Referring phone contacts for a project (home banner). */
@RunWith(RobolectricTestRunner.class)
public class ReferContactsTest {
    /** The phone's address book: one contact with one number. */
    public static class AddressBook extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Routing is by path only. A URI whose path starts with /data/phones gets the phone
         * cursor, and every other URI gets the contacts cursor, whatever the projection, selection
         * or order. The columns use the raw ContactsContract names: data1 is the number, data2 the
         * type and data3 the label.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            if (uri.getPath().startsWith("/data/phones")) {
                MatrixCursor phones = new MatrixCursor(new String[] {"_id", "data2", "data3", "data1"});
                // The number is stored with a leading zero and a space. The test later expects
                // "9800000003", so the posted number must drop both: "098000 00003" loses the
                // space to give "09800000003", then the leading 0 to give "9800000003".
                phones.addRow(new Object[] {"101", 2, null, "098000 00003"});
                return phones;
            }
            MatrixCursor contacts = new MatrixCursor(new String[] {"_id", "display_name", "has_phone_number", "photo_id"});
            contacts.addRow(new Object[] {"1", "Neha Kapoor", "1", null});
            return contacts;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    Application app;

    @Before
    public void setUp() throws Exception {
        Portal.start();
        Portal.clearReplies();
        Portal.clearRequests();
        app = RuntimeEnvironment.getApplication();
        AppPrefs prefs = new AppPrefs(app);
        prefs.setToken("tok1");
        prefs.setSocietyId("3");
        // Binding the provider to ContactsContract.AUTHORITY makes any resolver query on a
        // contacts URI land in AddressBook.query.
        Robolectric.buildContentProvider(AddressBook.class).create(ContactsContract.AUTHORITY);
    }

    @Test
    public void checkedContactIsReferredForTheProject() throws Exception {
        Portal.reply("POST", "/referrals.json", "{\"message\":\"Referral sent\",\"referrals\":[{\"id\":9}]}");
        AppRun run = new AppRun();
        // The project_name extra is what the posted referral must carry as project_name.
        run.start(new Intent(app, MainContactListActivity.class).putExtra("project_name", "Palm Court II"));
        run.run(2500);
        ListView list = run.current.findViewById(R.id.lst_contacts_chooser);
        // The adapter reports two rows for the single contact, and the contact row is taken from
        // position 1.
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getChildAt(1);
        // The checkbox is the first child of mainLL in the bound row. The name text is the second
        // child.
        CheckBox box = (CheckBox) ((android.view.ViewGroup) row.findViewById(R.id.mainLL)).getChildAt(0); // its id is the contact id once bound
        assertTrue(((android.widget.TextView) ((android.view.ViewGroup) row.findViewById(R.id.mainLL)).getChildAt(1)).getText().toString().startsWith("Neha Kapoor"));
        // The tap is sent to the row at the centre of the checkbox, so it goes through the row's
        // own touch handling.
        HomeJobsTest.tapWhere(row, box);
        run.run(300);
        AppRun.tap("Done");
        run.run(2000);
        // Portal.last gives the most recent POST to /referrals.json. Its body is a JSON object
        // whose "referrals" array must hold exactly the one ticked contact.
        JSONArray referrals = new JSONObject(Portal.last("POST", "/referrals.json").body).getJSONArray("referrals");
        assertEquals(1, referrals.length());
        assertEquals("Neha Kapoor", referrals.getJSONObject(0).getString("ref_name"));
        assertEquals("9800000003", referrals.getJSONObject(0).getString("ref_phone"));
        assertEquals("Palm Court II", referrals.getJSONObject(0).getString("project_name"));
        // The society id comes from the value stored in AppPrefs during setUp, not from anything
        // on the screen.
        assertEquals("3", referrals.getJSONObject(0).getString("society_id"));
    }
}
