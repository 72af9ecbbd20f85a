/*
 * Loads phone contacts from the contacts provider on a background thread, ordered by display name,
 * and feeds them to ContactListAdapter in batches. For each contact with a phone number it adds
 * one row per phone number, preceded by a header row with id "99999" whenever the first letter
 * changes. The background loop fills the shared contacts buffer under a lock; onProgressUpdate
 * moves the buffer into the adapter once it holds 100 or more rows, and onPostExecute moves the
 * rest, reapplies the filter and passes names to the context, which must implement
 * ContactsLoadCallback.
 */
package app.contacts.picker;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import com.lorvarel.SunteckReality.model.UserModule.Contact;

import app.contacts.picker.callback.ContactsLoadCallback;

import java.util.ArrayList;

public class ContactsLoadTask extends AsyncTask<String, Void, Void> {
    public ContactListAdapter adapter;
    public Context context;
    public ArrayList<Contact> contacts;

    public ContactsLoadCallback callback;
    /**
     * Receives each contact name once per phone number, plus each new initial letter right after
     * the name that started it.
     */
    public ArrayList<String> names=new ArrayList<>();
    /**
     * Counts contact rows read, with or without phone numbers, so the progress text measures the
     * same rows that totalCount counts.
     */
    public int currentCount;
    public int totalCount;

    public TextView progressText;

    public ContactsLoadTask(Context context, ContactListAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
        this.contacts = new ArrayList<>();
        currentCount = 0;
        totalCount = 0;
        progressText = null;
    }

    @Override
    protected Void doInBackground(String... params) {
        String filter = params[0];
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor;
        String[] cols = {ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER, ContactsContract.Contacts.PHOTO_ID};
        // The filter is bound as the whole LIKE pattern, so it matches only as written unless the
        // caller includes its own % wildcards.
        if (filter.length() > 0) {
            cursor = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, cols,
                    ContactsContract.Contacts.DISPLAY_NAME + " LIKE ?", new String[]{filter}, ContactsContract.Contacts.DISPLAY_NAME + " ASC");
        } else {
            cursor = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, cols,
                    null, null, ContactsContract.Contacts.DISPLAY_NAME + " ASC");
        }
        totalCount = cursor.getCount();


        if (cursor.getCount() > 0) {
            names = new ArrayList<>();
            names.clear();
            String preAlpha = "";
            while (cursor.moveToNext()) {
                int hasPhoneNumber = Integer.parseInt(cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)));
                if (hasPhoneNumber > 0) {
                    String contactID = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                    String contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    // If the id cannot be parsed, the catch leaves the photo URI null, and the
                    // adapter then shows its placeholder image.
                    Uri uri, contactUriPHOTO = null;
                    try {
                        uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, Long.parseLong(contactID));
                        contactUriPHOTO = Uri.withAppendedPath(uri, ContactsContract.Contacts.Photo.CONTENT_DIRECTORY);
                    } catch (Exception e) {

                        String s = "" + e;
                    }
                    // One query per contact fetches all its phone rows; each row becomes its own
                    // list entry, so a contact with two numbers appears twice.
                    Cursor phoneCursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[]{contactID}, null);

                    if (phoneCursor != null && phoneCursor.getCount() > 0) {
                        while (phoneCursor.moveToNext()) {
                            String _id = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));
                            String label = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.LABEL));
                            int type = phoneCursor.getInt(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
                            label = (String) ContactsContract.CommonDataKinds.Phone.getTypeLabel(context.getResources(), type, label);
                            String phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

                            names.add(contactName);
                            // The comparison is case-sensitive: "Anna" followed by "anna" gives
                            // initials "A" then "a", so a second header is added.
                            String currentAlpha = contactName.substring(0, 1);
                            if (!(currentAlpha.equals(preAlpha))) {
                                // Header entry for a new initial letter
                                names.add(currentAlpha);
                                synchronized (contacts) {
                                    contacts.add(new Contact("99999", currentAlpha, "", "", null));
                                }
                                preAlpha = currentAlpha;
                            }
                            synchronized (contacts) {
                                // The phone row's _ID becomes the contact id, which the adapter
                                // later parses as an integer for selection lookups.
                                contacts.add(new Contact(_id, contactName, phoneNumber, label, contactUriPHOTO));
                            }
                        }
                    }
                    if (phoneCursor != null) {
                        phoneCursor.close();
                    }
                }
                currentCount++;
                // Schedules onProgressUpdate on the UI thread once per contact row; most of those
                // calls do nothing because the buffer holds fewer than 100 rows.
                publishProgress();

            }
        }
        cursor.close();
        return null;
    }

    @Override
    protected void onProgressUpdate(Void... values) {
        // Flushing only in batches of at least 100 rows keeps the list from being refiltered and
        // redrawn for every contact.
        if (contacts.size() >= 100) {
            synchronized (contacts) {
                // The lock keeps the background loop from adding rows between the copy and the
                // clear, where they would be lost.
                adapter.contacts.contactArrayList.addAll(contacts);
                contacts.clear();
            }
            adapter.applyFilter(adapter.filter);
            if (progressText != null) {
                progressText.setVisibility(View.VISIBLE);
                progressText.setText("Loading...(" + currentCount + "/" + totalCount + ")");
            }
        }
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        // No lock is taken here because doInBackground has returned; this moves whatever stayed
        // below the 100-row threshold.
        adapter.contacts.contactArrayList.addAll(contacts);
        adapter.applyFilter(adapter.filter);
        contacts.clear();

        if (progressText != null) {
            progressText.setText("");
            progressText.setVisibility(View.GONE);
        }
        // The context must implement ContactsLoadCallback; otherwise this cast throws
        // ClassCastException.
        callback = (ContactsLoadCallback) context;
        callback.onContactsLoaded(names);
    }
}
