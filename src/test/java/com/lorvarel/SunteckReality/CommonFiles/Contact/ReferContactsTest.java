package com.lorvarel.SunteckReality.CommonFiles.Contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvarel.SunteckReality.AppRun;
import com.lorvarel.SunteckReality.CommonFiles.Contact.activity.MainContactListActivity;
import com.lorvarel.SunteckReality.R;

import app.prefs.AppPrefs;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import portal.Portal;

/** Job 41: refer contacts from the phone book to a project. */
@RunWith(RobolectricTestRunner.class)
public class ReferContactsTest {

    /** The device's contacts database, holding one person with one phone number. */
    public static class PhoneBook extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
                MatrixCursor c = new MatrixCursor(new String[]{"_id", "data1", "data2", "data3", "contact_id"});
                c.addRow(new Object[]{"501", "+91 98444 44444", 2, null, "1"});
                return c;
            }
            MatrixCursor c = new MatrixCursor(new String[]{"_id", "display_name", "has_phone_number", "photo_id"});
            c.addRow(new Object[]{"1", "Kiran Joshi", "1", null});
            return c;
        }

        @Override
        public String getType(Uri uri) {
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
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
    }

    @Test
    public void pickedContactIsReferredToProject() throws Exception {
        Portal.reply("POST", "/referrals.json", "{\"message\":\"Thank you for the referral\"}");
        AppRun run = new AppRun();
        run.start(new Intent(app, MainContactListActivity.class).putExtra("project_name", "Palm Court"));
        run.run(2000);
        ListView list = run.current.findViewById(R.id.lst_contacts_chooser);
        boolean picked = false;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            ViewGroup row = (ViewGroup) list.getAdapter().getView(i, null, list);
            if (((TextView) row.getChildAt(1)).getText().toString().contains("Kiran Joshi")) {
                ((CheckBox) row.getChildAt(0)).setChecked(true);
                picked = true;
            }
        }
        assertTrue(picked);
        assertEquals(View.VISIBLE, run.current.findViewById(R.id.btn_done).getVisibility());
        run.current.findViewById(R.id.btn_done).performClick();
        run.run(1500);
        JSONObject ref = new JSONObject(Portal.last("POST", "/referrals.json").body).getJSONArray("referrals").getJSONObject(0);
        assertEquals("Kiran Joshi", ref.getString("ref_name"));
        assertEquals("9844444444", ref.getString("ref_phone"));
        assertEquals("Palm Court", ref.getString("project_name"));
        assertEquals("3", ref.getString("society_id"));
        assertEquals("Thank you for the referral", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
    }
}
