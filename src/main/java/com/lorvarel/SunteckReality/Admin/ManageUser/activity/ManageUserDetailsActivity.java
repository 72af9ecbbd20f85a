/*
 * Shows one user's society membership and lets an admin approve or reject it. onCreate takes a
 * serialized list of UserSociety from the "BUNDLE" extra, picks the entry at the string extra
 * "position", and bindUserDetails fills the screen from that entry. The Reject and Approve taps
 * each build a JSON body and send it through postUpdate as a PUT request. A successful response is
 * parsed back into userSociety and the screen is bound again, so the status label and button
 * visibility follow the new state. Back and the home arrow restart AdminActivity on "Manage User".
 */
package com.lorvarel.SunteckReality.Admin.ManageUser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.util.AppHelper;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.lorvarel.SunteckReality.Admin.AdminActivity;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.userGroupMain.User;
import com.lorvarel.SunteckReality.model.ManageUserModel.UserSociety;
import com.squareup.picasso.Picasso;

import d.c.a.b_2;

import app.network.NetworkManager;
import app.photo.AppUtils;
import app.prefs.AppPrefs;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ManageUserDetailsActivity extends AppCompatActivity  implements View.OnClickListener, Response.Listener, Response.ErrorListener {
    /**
     * rejectButton and approvedButton are the two views whose clicks trigger the status update.
     * Their visibility is driven by the status in bindUserDetails.
     */
    public TextView nameText,mobileText,liveText,approvedByText,landlineText,emailText,residentTypeText,intercomText,createdOnText,rejectButton,approvedButton,statusText ;
    public String requestTag = "ManageUser";

    /**
     * The membership currently shown. Its id goes into the update URL, and it is replaced by each
     * successful response.
     */
    public UserSociety userSociety;
    public AppPrefs sessionManager;
    public CircleImageView profileImage;

    /**
     * Sends jsonObject as a PUT request. mUrl must end just before the token value (for example
     * "...json?token="), because the token is appended directly, followed by "&id_society=" and
     * the society id. Nothing is sent when the stored society id is "blank" or no network is
     * available; a message is shown instead.
     */
    public void postUpdate(String mUrl,JSONObject jsonObject )
    {
        if (!sessionManager.getSocietyId().equals("blank")) {


            if(AppHelper.isNetworkAvailable(this)){

                StringBuilder mstringbuilder = new StringBuilder();
                mstringbuilder.append(mUrl);
                mstringbuilder.append(sessionManager.getToken());
                mstringbuilder.append("&id_society=");
                mstringbuilder.append(sessionManager.getSocietyId());
                String datacall=mstringbuilder.toString();

                // This activity receives both the success and error callbacks, and the request
                // carries the tag "ManageUser".
                NetworkManager.getInstance(this).sendJsonRequest(requestTag, Request.Method.PUT,datacall, jsonObject, this, this);
            }
            else {
                AppUtils.showToast(this,getResources().getString(R.string.internet_connection_error));
            }
        } else {
            Toast.makeText(this, getResources().getString(R.string.not_in_society), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_user_details);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);

        getSupportActionBar().setTitle(null);

        TextView toolbarText = findViewById(R.id.toolbarTitleTXT);
        toolbarText.setText("Manage User");

        sessionManager = new AppPrefs(ManageUserDetailsActivity.this);
        profileImage             = findViewById(R.id.imgUser);
        nameText                = findViewById(R.id.nameTXT);
        mobileText              = findViewById(R.id.txtMobile);
        liveText                = findViewById(R.id.txtLive);
        approvedByText          = findViewById(R.id.txtApprovedBy);
        landlineText            = findViewById(R.id.txtLandlineNumber);
        emailText               = findViewById(R.id.txtEmail);
        residentTypeText           = findViewById(R.id.txtResidentType);
        intercomText            = findViewById(R.id.txtIntercomNumber);
        createdOnText            = findViewById(R.id.txtCreatedOn);
        rejectButton             = findViewById(R.id.rejectTXT);
        approvedButton             = findViewById(R.id.approvedBTN);
        statusText             = findViewById(R.id.approvedStatusTXT);
        rejectButton.setOnClickListener(this);
        approvedButton.setOnClickListener(this);

       Intent intent = getIntent();
       Bundle args = intent.getBundleExtra("BUNDLE");

        ArrayList<UserSociety> object = (ArrayList<UserSociety>) args.getSerializable("ARRAYLIST");

        // "position" arrives as a String and is parsed here. A missing or non-numeric value
        // throws, and the index must fall within the passed list.
        int position = Integer.valueOf(intent.getStringExtra("position"));
        userSociety = object.get(position);
        bindUserDetails();
    }

    public void  bindUserDetails()
    {
        User user = userSociety.getUser();
        String imageurl         = user.getUrl();

        String firstname        =user.getFirstname();
        String lastname         =user.getLastname();
        String status        =userSociety.getStatus();
        String emailString        =user.getEmail();
        String mobileString        =user.getMobile();
        String liveString          =userSociety.getUserFlat().getLivesHere();
        String approvedbyString          =userSociety.getApproverName();
        // Concatenating with "" turns a null reference into the text "null". The filter further
        // down then shows that text as "NA".
        String landlineString          = userSociety.getUserFlat().getLandline()+"";
        String intercomString          =userSociety.getUserFlat().getIntercom()+"";
        String createdOnString           =userSociety.getCreatedAt();
        String residentTypeString     =userSociety.getUserFlat().getResidenceType();

        // A status is shown only when it is non-null, longer than one character, and not the
        // literal "null". Pending shows both buttons, Approved shows only Reject, and Rejected
        // shows neither. Any other status leaves button visibility as it was before, which matters
        // when this method runs again after an update.
        if (status != null && status.length()>1 && !status.equalsIgnoreCase("null")) {
            statusText.setText(status);
            statusText.setVisibility(View.VISIBLE);

            if(status.equalsIgnoreCase("Pending"))
            {
                rejectButton.setVisibility(View.VISIBLE);
                approvedButton.setVisibility(View.VISIBLE);
            }
            else if(status.equalsIgnoreCase("Approved"))
            {
                rejectButton.setVisibility(View.VISIBLE);
                approvedButton.setVisibility(View.GONE);

            }
            else if(status.equalsIgnoreCase("Rejected"))
            {
                rejectButton.setVisibility(View.GONE);
                approvedButton.setVisibility(View.GONE);

            }
        } else {
            statusText.setVisibility(View.GONE);
        }
          nameText.setText(firstname+" "+lastname);

        // Each field uses the same filter, so a value of length 0 or 1 also displays as "NA". For
        // example, a mobile of "5" prints "NA".
        if (mobileString != null && mobileString.length()>1 && !mobileString.equalsIgnoreCase("null")) {
                mobileText.setText(mobileString);
            } else {
                mobileText.setText("NA");
            }
        if (mobileString != null && mobileString.length()>1 && !mobileString.equalsIgnoreCase("null")) {
            mobileText.setText(mobileString);
        } else {
            mobileText.setText("NA");
        }
        if (liveString != null && liveString.length()>1 && !liveString.equalsIgnoreCase("null")) {
            liveText.setText(liveString);
        } else {
            liveText.setText("NA");
        }
        if (approvedbyString != null && approvedbyString.length()>1 && !approvedbyString.equalsIgnoreCase("null")) {
            approvedByText.setText(approvedbyString);
        } else {
            approvedByText.setText("NA");
        }
        if (landlineString != null && landlineString.length()>1 && !landlineString.equalsIgnoreCase("null")) {
            landlineText.setText(landlineString);
        } else {
            landlineText.setText("NA");
        }

        if (emailString != null && emailString.length()>1 && !emailString.equalsIgnoreCase("null")) {
            emailText.setText(emailString);
        } else {
            emailText.setText("NA");
        }


        if (residentTypeString != null && residentTypeString.length()>1 && !residentTypeString.equalsIgnoreCase("null")) {
            residentTypeText.setText(residentTypeString);
        } else {
            residentTypeText.setText("NA");
        }
        if (createdOnString != null && createdOnString.length()>1 && !createdOnString.equalsIgnoreCase("null")) {
            // The raw creation timestamp is reformatted by AppUtils.formatDateOnly before display.
            createdOnText.setText(AppUtils.formatDateOnly(createdOnString));
        } else {
            createdOnText.setText("NA");
        }
        if (intercomString != null && intercomString.length()>1 && !intercomString.equalsIgnoreCase("null")) {
            intercomText.setText(intercomString);
        } else {
            intercomText.setText("NA");
        }

        // Picasso loads the profile image asynchronously into the circular view, with no
        // completion callback.
        Picasso.get().load(imageurl).into(profileImage, null);

    }


    /**
     * Shared by the back key and the home arrow. It brings AdminActivity forward with CLEAR_TOP on
     * the "Manage User" module, then closes this screen.
     */
    public final void navigateToAdmin() {

        Intent mIntent = new Intent(getApplicationContext(), AdminActivity.class);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mIntent.putExtra("AdminActivityPosition", 0);
        mIntent.putExtra("moduleName", "Manage User");
        startActivity(mIntent);
        finish();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Only the home arrow is handled here; any other menu item returns false.
        switch (id) {

            case android.R.id.home:
                navigateToAdmin();
                return true;

        }
        return false;
    }


    @Override
    public void onBackPressed() {
        navigateToAdmin();

    }

    @Override
    public void onResponse(Object response) {
        // Any exception while parsing or binding the response shows the same message as a network
        // failure.
        JSONObject responseString = (JSONObject) response;
        try {


            // The parsed response replaces the shown membership, so a later Approve or Reject tap
            // uses the id returned by the server.
            userSociety=new Gson().fromJson(responseString.toString(), UserSociety.class);

            bindUserDetails();


            String tag_tring_req = "" + responseString;
            String approve = "" + responseString;
            String responseValue = "" + responseString;

        } catch (Exception e) {
            Toast.makeText(this, "Could not update user status", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onErrorResponse(VolleyError mApiError) {
        Toast.makeText(this, "Could not update user status", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onClick(View v) {

        // Reject sends {"user_society":{"approve":"0"}}, and Approve sends the same body with "1".
        // Both values are strings.
        if(v.getId() == R.id.rejectTXT) {


            JSONObject jsonObject= new JSONObject();

            JSONObject userobject=new JSONObject();


            try {

                userobject.put("approve","0");
                jsonObject.put("user_society",userobject);

             } catch (JSONException e) {
                e.printStackTrace();
            }
            // The membership id is concatenated into the request path, before ".json?token=".
            String user_id=userSociety.getId()+"";
            String mUrl             = "https://www.portal.example/user_societies/"+user_id+".json?token=";

            postUpdate(mUrl, jsonObject);

        }
    else if(v.getId() == R.id.approvedBTN) {




            JSONObject jsonObject= new JSONObject();

            JSONObject userobject=new JSONObject();


            try {

                userobject.put("approve","1");
                jsonObject.put("user_society",userobject);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            String user_id=userSociety.getId()+"";
            String mUrl             = "https://www.portal.example/user_societies/"+user_id+".json?token=";

            postUpdate(mUrl, jsonObject);

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        b_2.b("Manage User Detail");
    }
}
