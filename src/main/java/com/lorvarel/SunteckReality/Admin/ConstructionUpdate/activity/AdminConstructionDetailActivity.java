/*
 * Shows one construction update to an admin and lets them publish it, disable it, edit it or view
 * its image attachments full size. onCreate wires the views and, when an id arrives in the intent
 * extras, calls fetchUpdate. Both the GET from fetchUpdate and the PUT from updateStatus report
 * back to this activity's onResponse and onErrorResponse, and share the single progressDialog
 * field. onResponse fills the text views, picks which status buttons to show and builds the
 * attachment pager and its dot row. Later, onPageSelected relies on the dotViews and dotCount that
 * onResponse set up.
 */
package com.lorvarel.SunteckReality.Admin.ConstructionUpdate.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.util.AppHelper;
import app.util.TextHelper;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.lorvarel.SunteckReality.Admin.AdminActivity;
import com.lorvarel.SunteckReality.CommonFiles.utils.ShowImage;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.ResidentUser.ConstructionUpdate.activity.CreateConstructionActivity;
import com.lorvarel.SunteckReality.model.construction.ConstructionDocument;
import com.lorvarel.SunteckReality.model.construction.ConstructionUpdate;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.network.NetworkManager;
import app.prefs.AppPrefs;
import app.photo.AppUtils;


import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own click listener, its own request listener for both success and error, and its own
 * page-change listener for the attachment pager.
 */
public class AdminConstructionDetailActivity extends AppCompatActivity implements View.OnClickListener, Response.Listener, Response.ErrorListener, ViewPager.OnPageChangeListener {

    public TextView subject,createdDate,description,attachmentText,denyView,publishView,shareStatus;
    public RelativeLayout attachmentLayout;
    /**
     * dotCount stays 0 until a response with attachments arrives, and onPageSelected checks it
     * before touching dotViews.
     */
    public int updateId, dotCount;
    /**
     * Holds the status most recently requested through the publish or deny buttons.
     */
    public String pendingStatus;
    public NetworkManager requestManager;
    public AppPrefs requestHelper;
    public ProgressDialog progressDialog;
    public ViewPager imagePager;
    public LinearLayout dotsLayout;
    public ImageView[] dotViews;

    @Override
    public void onClick(View v) {
        // Each case matches a view that onCreate registered with this listener.
        switch (v.getId()) {
            case R.id.mEdit:
                Intent intent = new Intent(this,CreateConstructionActivity.class);
                // Passes the id of this update so the create screen can open it for editing.
                intent.putExtra("from",0);
                intent.putExtra("id",updateId);
                startActivity(intent);
                break;
            // Publish and deny both call updateStatus, and the response is handled by the same
            // onResponse as the initial fetch.
            case R.id.mPublish:
                pendingStatus = "publish";
                updateStatus(updateId,"publish");
                break;
            case R.id.mDeny:
                pendingStatus = "disable";
                updateStatus(updateId,"disable");
                break;
            case R.id.mImageAttachment:
                Intent intentImage = new Intent(getApplicationContext(), ShowImage.class);
                // The adapter is null until onResponse has received at least one attachment, and
                // in that case the extra is sent as null.
                AttachmentPagerAdapter pages = (AttachmentPagerAdapter) imagePager.getAdapter();
                // Builds the full address from the portal base plus the document path of the page
                // that is currently showing.
                intentImage.putExtra("imageUrlString", pages == null ? null : "https://www.portal.example"
                        + pages.documents.get(imagePager.getCurrentItem()).getDocument());
                startActivity(intentImage);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_construction_detail);
        ArrayList<String> addAttachmentsArray = new ArrayList<>();
        ArrayList<File> filesArray = new ArrayList<>();
        JSONArray stickersArray = new JSONArray();

        imagePager = (ViewPager) findViewById(R.id.mImageViewCategoryItem);
        dotsLayout = (LinearLayout) findViewById(R.id.viewPagerCountDots);
        LinearLayout myPagerIndicatorLinearLayout = (LinearLayout) findViewById(R.id.pagerIndicatoRelative);
        imagePager.addOnPageChangeListener(this);

        attachmentLayout = (RelativeLayout)findViewById(R.id.mAttachmentLayout);
        requestHelper = new AppPrefs(getApplicationContext());
        subject = (TextView)findViewById(R.id.mSubject);
        TextView postedBy = (TextView)findViewById(R.id.mTextPostedBy);
        createdDate = (TextView)findViewById(R.id.createdDateText);
        TextView endDate = (TextView)findViewById(R.id.mEndDateTime);
        description = (TextView)findViewById(R.id.mDescription);
        shareStatus = (TextView)findViewById(R.id.mShareStatusLayout);
        attachmentText = (TextView)findViewById(R.id.mTextAttachment);
        attachmentLayout = (RelativeLayout)findViewById(R.id.mAttachmentLayout);
        denyView = (TextView)findViewById(R.id.mDeny);
        publishView = (TextView)findViewById(R.id.mPublish);
        ImageView imageEdit = (ImageView)findViewById(R.id.mImageAttachment);

        denyView.setOnClickListener(this);
        publishView.setOnClickListener(this);
        findViewById(R.id.mEdit).setOnClickListener(this);
        imageEdit.setOnClickListener(this);

        // With no extras, updateId stays 0, nothing is fetched and the screen keeps its layout
        // defaults.
        if(getIntent().getExtras() != null) {
            try {
                // Any exception from reading the id or starting the request is caught here, and
                // the screen is left unfilled.
                updateId = getIntent().getExtras().getInt("id");
                fetchUpdate(updateId);
            } catch (Exception e){}
        }

        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        //noinspection ConstantConditions
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
        getSupportActionBar().setTitle(null);
        TextView mytitle = (TextView) findViewById(R.id.toolbarTitleTXT);
        mytitle.setText("Updates");
    }

    /**
     * Back is sent to returnToAdmin, so the admin screen is restarted instead of simply popping
     * this activity.
     */
    @Override
    public void onBackPressed() {
        returnToAdmin();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                returnToAdmin();
                return true;
        }

        return false;
    }

    /**
     * The progress dialog is shown only when the network check passes, so there is always one for
     * onResponse or onErrorResponse to dismiss.
     */
    public void fetchUpdate(int mUpdateId) {
        if(AppHelper.isNetworkAvailable(getApplicationContext())) {
            // The final false is ProgressDialog's indeterminate flag.
            progressDialog = ProgressDialog.show(AdminConstructionDetailActivity.this, "", "Please Wait...", false);

            String url = "https://www.portal.example/api/construction_updates/" + mUpdateId + ".json?token=";
            // appends the token from the preferences
            url = TextHelper.appendKey(requestHelper, new StringBuilder(url));
            requestManager = NetworkManager.getInstance(this);
            // Sent under the "GET_TAG" tag, with this activity receiving both the success and the
            // error callback.
            requestManager.sendJsonRequest("GET_TAG",Request.Method.GET, url, null, this, this);
        } else {
            AppUtils.showMessage(getApplicationContext(), getApplicationContext().getResources().getString(R.string.internet_connection_error));
        }
    }

    public final void returnToAdmin() {
        Intent intent = new Intent(getApplicationContext(), AdminActivity.class);
        // CLEAR_TOP brings back an existing admin activity and drops whatever sits above it in the
        // stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("AdminActivityPosition", 0);
        // Module mode 0 labels the module "Stay Updated", and any other mode labels it
        // "Construction Updates".
        if(requestHelper.getModuleMode()==0) {
            intent.putExtra("moduleName","Stay Updated");
        } else {
            intent.putExtra("moduleName","Construction Updates");
        }
        startActivity(intent);
        finish();
    }

    /**
     * Sends a PUT to the update's id followed by the status word, for example .../42/publish when
     * id is 42.
     */
    public final void updateStatus(int id, String status) {
        if (AppHelper.isNetworkAvailable(getApplicationContext())) {
            progressDialog = ProgressDialog.show(this, "", "Please Wait...", false);

            String url = "https://www.portal.example/api/construction_updates/" + id + "/" + status + "?token=";
            // appends the token from the preferences
            url = TextHelper.appendKey(requestHelper, new StringBuilder(url));
            requestManager = NetworkManager.getInstance(this);
            requestManager.sendJsonRequest("PUT",Request.Method.PUT, url, null, this, this);
        } else {
            AppUtils.showMessage(getApplicationContext(), getApplicationContext().getResources().getString(R.string.internet_connection_error));
        }
    }

    /**
     * The response is cast to JSONObject, which matches the JSON requests both senders make.
     */
    @Override
    public void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        TextHelper.concatJsonToString("", jsonObject);
        // Dismisses whichever dialog the last fetch or status request stored in the field.
        progressDialog.dismiss();
        if (jsonObject != null && jsonObject.length() > 0) {
            // Only a body that carries an "id" is mapped into a ConstructionUpdate and shown, and
            // any other non-empty body changes nothing on screen.
            if (jsonObject.has("id")) {
                Gson jsonMapper = new Gson();
                ConstructionUpdate constructionUpdate = jsonMapper.fromJson(jsonObject.toString(), ConstructionUpdate.class);

                description.setText(constructionUpdate.getDescription());
                subject.setText(constructionUpdate.getTitle());
                createdDate.setText(AppUtils.formatDate(constructionUpdate.getCreatedAt()));

                // A shared value of 0 shows "General", and any other value shows "Shared".
                if (constructionUpdate.getShared() == 0) {
                    shareStatus.setText("General");
                } else {
                    shareStatus.setText("Shared");
                }

                // A published update offers only deny, a draft offers only publish, and any other
                // status, such as "disable", hides both buttons.
                switch (constructionUpdate.getStatus()) {
                    case "publish":
                        publishView.setVisibility(View.GONE);
                        denyView.setVisibility(View.VISIBLE);
                        break;
                    case "draft":
                        publishView.setVisibility(View.VISIBLE);
                        denyView.setVisibility(View.GONE);
                        break;
                    default:
                        publishView.setVisibility(View.GONE);
                        denyView.setVisibility(View.GONE);
                        break;
                }

                if (constructionUpdate.getConstructionAttachments().size() != 0) {
                    //update viewpager here
                    //set the imagepager adapter to handle image swipping
                    AttachmentPagerAdapter pagerAdapterMultipleImage = new AttachmentPagerAdapter(AdminConstructionDetailActivity.this, constructionUpdate.getConstructionAttachments());
                    // The pager gets a fresh adapter on every successful response, so repeated
                    // responses replace the pages rather than adding to them.
                    imagePager.setAdapter(pagerAdapterMultipleImage);
                    pagerAdapterMultipleImage.notifyDataSetChanged();

                    //initialise and inflate the dots layout
                    dotsLayout.removeAllViews();
                    // Example: three attachments give dotCount 3, three dot views and three pages.
                    dotCount = constructionUpdate.getConstructionAttachments().size();
                    dotViews = new ImageView[dotCount];

                    for (int i = 0; i < dotCount; i++) {
                        dotViews[i] = new ImageView(AdminConstructionDetailActivity.this);
                        dotViews[i].setImageDrawable(getResources().getDrawable(R.drawable.circle_128));

                        // Each dot is 15 pixels wide with 1 pixel of margin on each side.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(15, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.setMargins(1, 0, 1, 0);

                        dotsLayout.addView(dotViews[i], params);
                    }
                    // Index 0 always exists here because the list was checked to be non-empty, and
                    // it marks the page the pager opens on.
                    dotViews[0].setImageDrawable(getResources().getDrawable(R.drawable.bullet));
                } else {
                    // With no attachments the pager area is hidden and the text view is shown in
                    // its place.
                    attachmentLayout.setVisibility(View.GONE);
                    attachmentText.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Dismisses the same shared dialog and hands the Volley error to AppHelper to report.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        progressDialog.dismiss();
        AppHelper.showRequestError(this, error);
    }

    /**
     * Supplies one page per attachment document, and the list is read again by onClick to resolve
     * the current page's image.
     */
    public class AttachmentPagerAdapter extends PagerAdapter {
        public ArrayList<ConstructionDocument> documents;
        public LayoutInflater inflater;

        public AttachmentPagerAdapter(Context context, ArrayList<ConstructionDocument> station_images) {
            this.documents = station_images;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = inflater.inflate(R.layout.multiple_image, container, false);
            ImageView imageAttachment = (ImageView) view.findViewById(R.id.mImageEdit);
            String imageUrl = TextHelper.newBuilderFrom("https://www.portal.example").append(documents.get(position).getDocument()).toString();
            // Picasso loads the image asynchronously and shows the loading drawable in place until
            // it arrives.
            RequestCreator loadRequest = Picasso.get().load(imageUrl);
            // Sets the request's deferred flag before placeholder and into are called on it.
            loadRequest.deferred = true;
            loadRequest.placeholder(R.drawable.loading);
            loadRequest.into(imageAttachment, null);
            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            // The count comes straight from the document list, so it matches dotCount as long as
            // both come from the same response.
            return documents.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast assumes the root of the multiple_image layout is a LinearLayout.
            container.removeView((LinearLayout) object);
        }
    }

    /**
     * Example: with three dots and a swipe to page 2, all three are reset to the plain circle and
     * then index 2 is set to the bullet.
     */
    @Override
    public void onPageSelected(int position) {
        //change the selection of image dots here
        if (dotCount != 0) {
            // Resetting every dot before marking one keeps exactly one dot highlighted.
            for (int i = 0; i < dotCount; i++) {
                dotViews[i].setImageDrawable(getResources().getDrawable(R.drawable.circle_128));
            }
            dotViews[position].setImageDrawable(getResources().getDrawable(R.drawable.bullet));
        }
    }

    /**
     * Required by ViewPager.OnPageChangeListener, and scroll progress does not change anything
     * here.
     */
    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    /**
     * Required by the same interface, and scroll state changes do not change anything here.
     */
    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
