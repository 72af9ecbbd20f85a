/*
 * Lets the user pick device contacts and sends them to a backend as referrals in one POST request.
 * onCreate finds the views and calls ensureContactPermission. Once READ_CONTACTS is held, either
 * at once or through onRequestPermissionsResult, setupContacts installs a fresh adapter, starts
 * ContactsLoadTask and wires up the filter box and the Done button. onContactsLoaded, the
 * ContactsLoadCallback method, builds the letter side index that onClick uses to jump through the
 * list. Done fills requestPayload from the parallel contactNames and contactPhones lists and
 * passes it to sendReferrals, whose progress dialog is later dismissed by onResponse or
 * onErrorResponse.
 */
package com.lorvarel.SunteckReality.CommonFiles.Contact.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.util.AppHelper;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.UserModule.ContactsList;

import app.util.TextHelper;
import app.photo.AppUtils;
import app.network.NetworkManager;
import app.listeners.TagListener;
import app.prefs.AppPrefs;
import app.contacts.picker.ContactListAdapter;
import app.contacts.picker.ContactsLoadTask;
import app.contacts.picker.CloseActivityListener;
import app.contacts.picker.callback.ContactsLoadCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Contact picker that loads device contacts into a filterable list with a letter side index, then
 * posts the chosen referrals in one request. The response arrives in onResponse and a failure in onErrorResponse.
 */
public class MainContactListActivity extends AppCompatActivity implements TagListener, Response.ErrorListener, Response.Listener,
        CompoundButton.OnCheckedChangeListener, View.OnClickListener, ContactsLoadCallback {


    /**
     * Passed as the tag of the request that sendReferrals issues.
     */
    public String requestTag = "Tag";
    public NetworkManager apiClient;
    /**
     * Paired by index with contactNames: the Done handler reads entry i of both lists to build
     * referral i, so contactNames must be at least as long as this list.
     */
    public ArrayList<String> contactPhones;
    public ArrayList<String> contactNames;
    public LinearLayout sideIndexLayout;
    public JSONArray referralsArray;
    public JSONObject requestPayload;
    public JSONObject referralObject;
    public ProgressDialog progressDialog;
    public String projectName;
    // Views
    public ListView contactsListView;
    public CheckBox selectAllCheckBox;
    public EditText filterEditText;
    public Button doneButton;
    public TextView loadProgressText;
    // Native contacts
    public ContactsLoadTask loadContactsTask;
    public ContactListAdapter contactsAdapter;
    /**
     * Maps each first letter to the list position of its first entry. onContactsLoaded fills it,
     * and onClick reads it when a side index letter is tapped.
     */
    public Map<String, Integer> alphabetIndex;
    public AppPrefs session;

    /**
     * Appends the session key to the referrals URL and sends requestPayload only when
     * AppHelper.isNetworkAvailable(activity) returns true. Otherwise it shows the connection-error toast, and no
     * progress dialog is created.
     */
    public static void sendReferrals(MainContactListActivity activity, JSONObject requestPayload) {
        // The URL is the builder's text with the session's key appended by TextHelper.appendKey;
        // it is built before the network check, so this happens even when nothing is sent.
        StringBuilder builder = TextHelper.newBuilderFrom("https://www.backend.example/referrals.json?token=");
        String url = TextHelper.appendKey(activity.session, builder);

        if (AppHelper.isNetworkAvailable(activity)) {
            // Kept on the activity because onResponse and onErrorResponse dismiss it, so both expect this branch to have
            // run first.
            activity.progressDialog = ProgressDialog.show(activity, "", "Please Wait...", false);

            // The activity is passed to sendJsonRequest as both the Response.Listener and the
            // Response.ErrorListener, so the reply reaches onResponse or onErrorResponse on this
            // same instance.
            activity.apiClient = NetworkManager.getInstance(activity);
            // 1 is the POST request method
            activity.apiClient.sendJsonRequest(activity.requestTag, 1, url, requestPayload, activity, activity);
        } else {
            AppUtils.showToast(activity, activity.getResources().getString(R.string.internet_connection_error));
        }
    }

    /**
     * Needs the views found in onCreate and an already granted READ_CONTACTS; it is reached from
     * onCreate or from onRequestPermissionsResult. Each call replaces the adapter with a fresh,
     * empty one.
     */
    public final void setupContacts() {
        // Create an empty adapter we will use to display the loaded data.
        contactsAdapter = new ContactListAdapter(this, new ContactsList());
        contactsAdapter.host = this;
        contactsListView.setAdapter(contactsAdapter);
        // Set listeners
        selectAllCheckBox.setOnCheckedChangeListener(this);
        // An earlier load that has not finished still holds the old adapter, so it is cancelled
        // with interruption before a new task is bound to the new adapter; a FINISHED task is left
        // alone.
        if (loadContactsTask != null && loadContactsTask.getStatus() != AsyncTask.Status.FINISHED) {
            try {
                loadContactsTask.cancel(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Start async contact load process

        try {
            // The task receives this activity and the new adapter, and progressText is set before
            // execute so it is in place when the task starts; it is run with a single empty-string
            // argument.
            loadContactsTask = new ContactsLoadTask(this, contactsAdapter);
            loadContactsTask.progressText = loadProgressText;
            loadContactsTask.execute("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Use adapter filtering
        filterEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke passes the box's whole current text to applyFilter, not just the
                // change; clearing the box passes an empty string.
                contactsAdapter.applyFilter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }
        });
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing selected in the adapter, the result code is set to 0
                // (RESULT_CANCELED) and no request is made.
                if (contactsAdapter.selectedContacts.contactArrayList.isEmpty()) {
                    setResult(0);
                } else {
                    // A new array on each tap, so a second tap does not add to the first tap's
                    // referrals. Example: names [Ann, Raj] with phones [p1, p2] give two objects,
                    // each holding ref_name, ref_phone, project_name and society_id, the last two
                    // the same for every entry. Putting a null projectName leaves project_name
                    // out.
                    referralsArray = new JSONArray();
                    for (int i = 0; i < contactPhones.size(); i++) {
                        try {
                            referralObject = new JSONObject();
                            referralObject.put("ref_name", contactNames.get(i));
                            referralObject.put("ref_phone", contactPhones.get(i));
                            String h = contactNames.get(i);
                            String k = contactPhones.get(i);
                            referralObject.put("project_name", projectName);
                            referralObject.put("society_id", session.getSocietyId());

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        String referralString = referralObject + "";
                        referralsArray.put(referralObject);
                    }
                    String referralsString = referralsArray + "";
                    try {
                        // put replaces any earlier referrals key, so requestPayload, reused across
                        // taps, carries only the latest array; a JSONException here skips the
                        // send.
                        requestPayload.put("referrals", referralsArray);
                        sendReferrals(MainContactListActivity.this, requestPayload);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Checks if READ_CONTACTS permission is granted, or requests the permission if not.
     *
     * @return True if the app can access the contacts or false if the permission is being requested.
     */
    public final boolean ensureContactPermission() {
        // Runtime permission checks exist only from API 23 (M); below that, the install-time grant
        // is enough.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        if (checkSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // Both branches request with code 0 and then fall through to return false, so onCreate
        // skips setupContacts and onRequestPermissionsResult takes over. If the rationale dialog
        // is dismissed without Yes, no request is made.
        if (shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
            // Permission is not granted
            // Show an alert dialog here with a confirmation
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.P.mCancelable = true;
            builder.P.mTitle = "Permission necessary";
            builder.P.mMessage = "Contact permission is necessary to read contacts.";
            builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    requestPermissions(
                            new String[]{Manifest.permission.READ_CONTACTS},
                            0);
                }

            });

            builder.create().show();
        } else {
            // No explanation needed, we can request the permission.
            requestPermissions(
                    new String[]{Manifest.permission.READ_CONTACTS},
                    0);
        }
        return false;
    }

    // ---- Override Methods ---- //

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // 0 matches the code that both requestPermissions calls use; a denial or an empty result
        // array leaves the screen without contacts.
        if (requestCode == 0) {
            // Received permission result for contacts permission

            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Can setup contacts now
                setupContacts();
            }
        }
    }

    /**
     * Called from onCreate right after contactNames is created empty, so the button starts out
     * GONE.
     */
    public final void updateDoneButton() {
        if (contactNames.size() == 0)
            doneButton.setVisibility(View.GONE);
        else
            doneButton.setVisibility(View.VISIBLE);
    }


    @Override
    public void onContactsLoaded(ArrayList<String> sectionList) {
        // All alphabets
        alphabetIndex = new LinkedHashMap<String, Integer>();


        // Add all alphabets and positions for fast scrolling
        for (int i = 0; i < sectionList.size(); i++) {
            String item = sectionList.get(i);
            // Each entry must be non-empty, since its first character is taken. Only the first
            // occurrence of each letter is stored, so the map keeps where that letter's section
            // starts. Example: [Amy, Anil, Bea] gives A→0 and B→2. LinkedHashMap keeps first-seen
            // order, which becomes the order of the side index.
            String ch = item.substring(0, 1);
            if (alphabetIndex.get(ch) == null)
                alphabetIndex.put(ch, i);
        }
        // Clears earlier letters so that a repeat load does not stack a second index.
        sideIndexLayout.removeAllViews();
        List<String> indexList = new ArrayList<>(alphabetIndex.keySet());
        // Display fast scroller
        for (String index : indexList) {
            TextView textView = (TextView) getLayoutInflater().inflate(R.layout.alphabate_txtv, null);
            textView.setText(index);
            // The activity is each letter's click listener, so taps arrive in onClick.
            textView.setOnClickListener(this);
            sideIndexLayout.addView(textView);
        }
    }


    // ---- Interfaces ---- //

    @Override
    public void onResponse(Object response) {
        // The cast assumes the JSON request delivers a JSONObject.
        JSONObject obj = (JSONObject) response;
        TextHelper.concatJsonToString("", obj);
        // Dismisses the dialog that sendReferrals created, so sendReferrals must have taken its
        // network branch.
        progressDialog.dismiss();
        // Only a reply with a message key shows the dialog; any other reply just closes the
        // progress dialog.
        if (obj.length() != 0 && obj.has("message")) {
            try {
                String message = obj.getString("message");
                AlertDialog.Builder builder = new AlertDialog.Builder(MainContactListActivity.this, R.style.DialogeTheme);


                builder.P.mMessage = message;
                builder.P.mCancelable = false;
                builder.P.mPositiveButtonText = "OK";
                // Neither back nor an outside touch can cancel the dialog, so OK, handled by
                // CloseActivityListener, is the only way out.
                builder.P.mPositiveButtonListener = new CloseActivityListener(MainContactListActivity.this);
                Dialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }


    @Override
    public void onErrorResponse(VolleyError error) {
        // The same progress dialog as in onResponse is closed; then AppHelper.showRequestError
        // reports the VolleyError.
        progressDialog.dismiss();
        AppHelper.showRequestError(this, error);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    @Override
    public void onClick(View v) {
        TextView tv = (TextView) v;
        // Looks up the tapped letter in alphabetIndex and selects that position, so the list jumps
        // to the letter's first entry.
        contactsListView.setSelection(alphabetIndex.get(tv.getText()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_contact_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
        getSupportActionBar().setTitle(null);

        TextView title = findViewById(R.id.toolbarTitleTXT);
        title.setText("Select Contact");

        // Read from the launching intent; if the extra is absent it is null, and project_name is
        // left out of each referral.
        projectName = getIntent().getStringExtra("project_name");
        session = new AppPrefs(MainContactListActivity.this);
        // The lists and JSON holders are created before updateDoneButton runs, because it reads
        // contactNames.
        contactPhones = new ArrayList<>();
        contactNames = new ArrayList<>();
        referralsArray = new JSONArray();
        requestPayload = new JSONObject();
        referralObject = new JSONObject();

        doneButton = findViewById(R.id.btn_done);
        updateDoneButton();
        sideIndexLayout = (LinearLayout) findViewById(R.id.side_index);

        // The views are found before ensureContactPermission, since setupContacts uses them at
        // once when the permission is already held.
        contactsListView = (ListView) findViewById(R.id.lst_contacts_chooser);
        selectAllCheckBox = (CheckBox) findViewById(R.id.selectAllCheckbox);
        filterEditText = (EditText) findViewById(R.id.txt_filter);
        loadProgressText = (TextView) findViewById(R.id.txt_load_progress);

        if (!ensureContactPermission()) {
            // The permission request is already under way; setup continues after the result.
        } else {
            setupContacts();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow behaves like the back button.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);

        }
    }
}
