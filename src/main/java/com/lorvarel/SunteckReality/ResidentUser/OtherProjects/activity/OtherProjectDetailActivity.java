/*
 * Shows one builder project passed in through the launching intent, lets the user send an enquiry
 * about it, and reloads its gallery documents from the server. onCreate reads the Parcelable
 * project and its list position, fills the text and image views, sets up a three-column gallery
 * grid and wires the toolbar's Enquire Now view to onClick. onClick builds a referral body and
 * sendReferral POSTs it, while onUpdate issues a GET tagged "Get". Both requests report to
 * onResponse or onErrorResponse, which share the progressDialog and requestManager fields set just
 * before each request. onResponse tells the replies apart by the request tag and by the keys in
 * the reply.
 */
package com.lorvarel.SunteckReality.ResidentUser.OtherProjects.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.Neelam.BuilderProject;
import com.lorvarel.SunteckReality.model.Neelam.GallaryDocument;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.network.NetworkManager;
import app.prefs.AppPrefs;
import app.photo.AppUtils;
import app.listeners.UpdateListener;
import app.ui.project.adapter.GalleryAdapter;
import app.ui.project.detail.dialog.DismissAndFinishListener;
import app.util.TextHelper;


import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OtherProjectDetailActivity extends AppCompatActivity implements UpdateListener, View.OnClickListener, Response.Listener, Response.ErrorListener {

    /**
     * Filled in onCreate from the "projectJsonObject" extra and stays null when the intent has no
     * extras; its name is used in the enquiry body and in the thank-you message.
     */
    public BuilderProject project;

    public TextView titleText, locationText,  totalLikesLabel, totalHeartsText, descriptionText;

    public ImageView  projectLogoImage, projectImage, likeImage;

    public NetworkManager requestManager;

    public AppPrefs userSession;
    public ProgressDialog progressDialog;

    public LinearLayout circularLikeLayout, recyclerCardLayout;

    /**
     * Set to null by onUpdate, then replaced on a "Get" reply by the "documents" array of the
     * project at index position.
     */
    public JSONArray documentsJson;
    /**
     * Backs the gallery adapter built in onResponse; it is cleared before each refill, so repeated
     * reloads do not pile up duplicate entries.
     */
    public ArrayList<GallaryDocument> documents;
    public RecyclerView recyclerView;
    public GalleryAdapter adapter;
    /**
     * Index into the reply's "builder_projects" array, read from the "position" extra; getInt
     * gives 0 when that key is absent.
     */
    public int position;

    public String requestTag = "REFFER";


    /**
     * POSTs the given referral body to the referrals endpoint with the session key appended by
     * TextHelper.appendKey; the reply arrives in onResponse because this activity is both the
     * listener and the error listener.
     */
    public final void sendReferral(JSONObject jsonObject){
        String url = "https://www.backend.example/referrals.json?token=";
        url = TextHelper.appendKey(userSession,new StringBuilder(url));
        // A progress dialog is shown and the request queued only when AppHelper.isNetworkAvailable returns true.
        // Otherwise only a toast appears and nothing is sent.
        if (AppHelper.isNetworkAvailable(this)) {
            progressDialog = ProgressDialog.show(this, "", "Please Wait...", false);
            requestManager = NetworkManager.getInstance(this);
            // request method 1 = POST
            requestManager.sendJsonRequest(requestTag, 1,url, jsonObject, this, this);
        } else {
            AppUtils.showToast(this, getResources().getString(R.string.internet_connection_error));
        }


    }



    /**
     * Reloads the builder record so the gallery can be rebuilt; the "Get" tag passed here is the
     * value onResponse compares against requestManager.jsonRequest.method.
     */
    @Override
    public void onUpdate() {
        documentsJson = null;
        if (AppHelper.isNetworkAvailable(this)) {
            progressDialog = ProgressDialog.show(this, "", "Please Wait...", false);
            requestManager = NetworkManager.getInstance(this);
            // The builder path segment is fixed in the URL, and the session key is appended after
            // "token=".
            String url = TextHelper.appendKey(userSession, new StringBuilder("https://www.backend.example/estate_builders/"+7+".json?"+"token="));
            // request method 0 = GET
            requestManager.sendJsonRequest("Get", 0, url, null, this, this);
        } else {
            AppUtils.showToast(this, getResources().getString(R.string.internet_connection_error));
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Closes the dialog opened by sendReferral or onUpdate before the request error is
        // reported.
        progressDialog.dismiss();
        AppHelper.showRequestError(this, volleyError);
    }

    /**
     * Routes a reply three ways: a "Get" request rebuilds the gallery, a reply with "message" and
     * a non-empty "referrals" array shows the thank-you dialog, and any other reply is read as a
     * like-state update.
     */
    @Override
    public void onResponse(Object o) {
        JSONObject response = (JSONObject) o;
        try {
            String  builder = "" + response;
            // The dialog is dismissed before the length check, so an empty reply still clears it
            // and then changes nothing else.
            progressDialog.dismiss();
            if (response.length() > 0) {
                if (requestManager.jsonRequest.method.equals("Get")){
                    Gson jsonMapper = new Gson();
                    // Picks the project at index position; an index past the end makes
                    // getJSONObject throw a JSONException, which the outer catch swallows, leaving
                    // the gallery as it was.
                    JSONObject projectDetails = response.getJSONArray("builder_projects").getJSONObject(position);
                    documentsJson = projectDetails.getJSONArray("documents");
                    documents.clear();
                    for (int i = 0; i < documentsJson.length(); i++) {
                        // Each document is turned back into a string and mapped by Gson into a
                        // GallaryDocument.
                        GallaryDocument gallaryDocument = jsonMapper.fromJson(documentsJson.getJSONObject(i).toString(), GallaryDocument.class);
                        documents.add(gallaryDocument);
                    }
                    // A new adapter is made for every reply instead of the existing one being
                    // updated, and this activity is set as its presenter.
                    adapter = new GalleryAdapter(OtherProjectDetailActivity.this, documents, getSupportFragmentManager());
                    adapter.presenter = OtherProjectDetailActivity.this;
                    recyclerView.setAdapter(adapter);
                    // The gallery card is shown only when documents exist; for example,
                    // "documents": [] hides it with GONE.
                    if (documentsJson.length() > 0){
                        recyclerCardLayout.setVisibility(View.VISIBLE);
                    }else {
                        recyclerCardLayout.setVisibility(View.GONE);
                    }
                    // notifies the adapter's observers that the data changed
                    adapter.notifyDataSetChanged();
                }else if (response.has("message") && response.has("referrals")
                        && response.getJSONArray("referrals").length() > 0) {
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(this, R.style.DialogeTheme);
                    String message = "Thank you for your enquiry regarding " +project.getName()+" . Our sales team will get back to you shortly !";
                    builder1.P.mMessage = message;
                    // The builder's P fields are set directly, and the dialog is made
                    // non-cancelable, including touches outside it, so only OK closes it through
                    // DismissAndFinishListener, which is given this activity.
                    builder1.P.mCancelable = false;
                    DismissAndFinishListener okListener = new DismissAndFinishListener(OtherProjectDetailActivity.this);
                    // positive button text and listener
                    builder1.P.mPositiveButtonText = "OK";
                    builder1.P.mPositiveButtonListener = okListener;
                    Dialog dialog = builder1.create();
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }else{
                    try {
                        // Only the string "1" marks the project as liked; any other value shows
                        // the inactive icon with white text, and a missing "is_liked" key throws
                        // and is caught below, leaving the views unchanged.
                        if (response.getString("is_liked").equals("1")){
                            likeImage.setImageResource(R.drawable.like_active);
                            totalLikesLabel.setTextColor(getResources().getColor(R.color.primary));
                        }else {
                            totalLikesLabel.setTextColor(getResources().getColor(R.color.white));
                            likeImage.setImageResource(R.drawable.like_inactive);
                        }


                        // The total is shown exactly as the server sends it.
                        totalHeartsText.setText(response.getString("total_likes"));

                    } catch ( JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // dispatches the default back press handling
        mOnBackPressedDispatcher.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        JSONObject jsonObject = new JSONObject();
        // Only toolbarEnquireNow has a case here; a click from any other view id does nothing.
        switch (v.getId()){
            case R.id.toolbarEnquireNow:
                JSONArray jsonArray = new JSONArray();
                JSONObject innerObj = new JSONObject();
                try {
                    JSONObject jsonobj = new JSONObject();
                    // Builds the body {"referrals":[{ref_name, ref_phone, project_name,
                    // society_id}]} from the session and the current project.
                    jsonobj.put("ref_name",userSession.getUsername());
                    jsonobj.put("ref_phone",userSession.getContactNumber());
                    jsonobj.put("project_name",project.getName());
                    jsonobj.put("society_id",userSession.getSocietyId());
                    jsonArray.put(jsonobj);
                    innerObj.put("referrals", jsonArray);
                    sendReferral(innerObj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }



                break;
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_neelam_project_detail);
        // Both collections start empty, so onResponse can clear and fill documents without a null
        // check.
        documentsJson = new JSONArray();
        documents = new ArrayList<>();

        userSession=new AppPrefs(this);


        likeImage = (ImageView) findViewById(R.id.mImageLike);
        projectLogoImage = (ImageView) findViewById(R.id.mProjectLogoImageView);
        recyclerCardLayout = (LinearLayout) findViewById(R.id.recuclerCardView);
        projectImage = (ImageView) findViewById(R.id.mProjectImageView);


        TextView mMoreText = (TextView) findViewById(R.id.mTextMore);
        totalLikesLabel = (TextView) findViewById(R.id.mTextTotalLikes);
        circularLikeLayout = (LinearLayout) findViewById(R.id.circularLikeLayout);



        titleText = (TextView) findViewById(R.id.mTextProjectTitle);
        locationText = (TextView) findViewById(R.id.mTextProjectLocation);
        descriptionText = (TextView) findViewById(R.id.mTextProjectDescription);
        totalHeartsText = (TextView) findViewById(R.id.mTextTotalHearts);
        recyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);

        recyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        // Gallery items are laid out in three columns that scroll vertically.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        mLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);

        circularLikeLayout.setOnClickListener(this);
        // Without extras, project stays null and every project view keeps its layout default.
        if (getIntent().getExtras() != null) {

            project = getIntent().getExtras().getParcelable("projectJsonObject");
            position = getIntent().getExtras().getInt("position");


            if (project != null) {
                String id = new StringBuilder().append(project.getId()).toString();

                if (project.getIsLiked() == 1) {
                    totalLikesLabel.setTextColor(getResources().getColor(R.color.primary));
                    likeImage.setImageResource(R.drawable.like_active);
                }else {
                    totalLikesLabel.setTextColor(getResources().getColor(R.color.white));
                    likeImage.setImageResource(R.drawable.like_inactive);
                }

                // An empty main image URL falls back to a built-in drawable; otherwise Picasso
                // loads the URL with a loading placeholder.
                if (!project.getProjectImageMain().isEmpty()){
                    RequestCreator loadRequest = Picasso.get().load(project.getProjectImageMain());
                    loadRequest.deferred = true;

                    loadRequest.placeholder(R.drawable.loading);
                    loadRequest.into(projectImage, null);
                }else {
                    projectImage.setImageResource(R.drawable.mumbai);
                }




                // When a logo URL exists, the logo stands in for the title text; without one, the
                // logo view is hidden and the project name is shown instead.
                if (!project.getProjectLogoMain().isEmpty()){
                    titleText.setVisibility(View.GONE);
                    RequestCreator loadRequest = Picasso.get().load(project.getProjectLogoMain());
                    loadRequest.deferred = true;
                    loadRequest.placeholder(R.drawable.loading);
                    loadRequest.into(projectLogoImage, null);
                }else {
                    projectLogoImage.setVisibility(View.GONE);
                    titleText.setText(project.getName());
                }

                descriptionText.setText(project.getAbout());
                totalHeartsText.setText(new StringBuilder().append(project.getTotalLikes()).toString());
                String title = project.getName();
                locationText.setText(project.getAddress());

                // The adapter is attached only when the parcel carries documents, but the gallery
                // card is made visible either way.
                if (project.getDocuments().size() != 0) {
                    adapter = new GalleryAdapter(this, project.getDocuments(), getSupportFragmentManager());
                    adapter.presenter = OtherProjectDetailActivity.this;
                    recyclerView.setAdapter(adapter);
                }
                recyclerCardLayout.setVisibility(View.VISIBLE);
            }
        }

        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);

        // Replaces the default toolbar title with a custom back icon, hides the logo and title
        // views, and shows the Enquire Now view wired to onClick.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
        getSupportActionBar().setTitle(null);

        LinearLayout logo_layout = (LinearLayout)
                findViewById(R.id.logoLayout);
        TextView handle = (TextView)
                findViewById(R.id.toolbarTitleTXT);
        logo_layout.setVisibility(View.GONE);
        handle.setVisibility(View.GONE);

        TextView textView = (TextView)
                findViewById(R.id.toolbarEnquireNow);
        textView.setVisibility(View.VISIBLE);
        textView.setOnClickListener(this);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow is handled as a back press.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        d.c.a.b_2.b("Other Project Detail");
    }
}
