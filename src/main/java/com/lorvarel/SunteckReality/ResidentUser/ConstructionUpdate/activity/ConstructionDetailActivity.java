/*
 * Shows one construction update, fetched by the construct_id intent extra: its title, description,
 * created date, a General or Shared label, and its attachments in a swipeable pager. The reply is
 * mapped with Gson, and each attachment becomes a LorvarelDocuments entry in documents. An
 * ImagePagerAdapter shows those entries while a row of dot images tracks the current page. The
 * adapter receives this activity as its RemoveListener, and onRemove opens a preview dialog on the
 * raw attachment list. Back returns to the society screen with the Construction Updates tab
 * selected.
 */
package com.lorvarel.SunteckReality.ResidentUser.ConstructionUpdate.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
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
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvarel.SunteckReality.CommonFiles.utils.ShowImage;
import com.lorvarel.SunteckReality.Home.activity.MySocietyActivity;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.UserModule.LorvarelDocuments;
import com.lorvarel.SunteckReality.model.construction.ConstructionDocument;
import com.lorvarel.SunteckReality.model.construction.ConstructionUpdate;

import com.google.gson.Gson;

import app.listeners.callbacks.RemoveListener;
import app.network.NetworkManager;
import app.prefs.AppPrefs;
import app.client.core.common.preview.ImagePagerAdapter;
import app.documents.PreviewDialogFragment;
import app.photo.AppUtils;
import d.i.a.i.construction.detail.ConstructionBackClickListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConstructionDetailActivity extends AppCompatActivity implements View.OnClickListener, Response.ErrorListener, Response.Listener, ViewPager.OnPageChangeListener, RemoveListener {

    public TextView descriptionText, subjectText, createdDateText, shareStatusText, closeText, attachmentText;
    public NetworkManager requestHelper;
    public ImageView attachmentImage;
    public ViewPager imagePager;
    public String constructId;
    public LinearLayout dotsLayout;
    /**
     * Holds only the document built last in the loop; each iteration overwrites it.
     */
    public LorvarelDocuments lastDocument;
    /**
     * Backing list for both the pager and the dot count; it is cleared before each refill so a
     * repeated reply does not append duplicates.
     */
    public ArrayList<LorvarelDocuments> documents;
    /**
     * Mirrors documents.size() at the moment the dots were built; dots holds one indicator per
     * page, each at the same index as its pager position.
     */
    public int dotCount;
    public ImageView[] dots;
    public RelativeLayout attachmentLayout;

    public ProgressDialog progressDialog;
    public AppPrefs preferences;
    /**
     * Kept after the reply so onRemove can pass the same list to the preview dialog.
     */
    public ArrayList<ConstructionDocument> constructionAttachments;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.construction_detail_activity);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
        getSupportActionBar().setTitle(null);
        TextView toolbarTitleTxt = findViewById(R.id.toolbarTitleTXT);
        toolbarTitleTxt.setText("Updates");

        documents = new ArrayList<>();
        ArrayList<String> imageList = new ArrayList<>();
        ArrayList<String> imageId = new ArrayList<>();
        JSONArray attachArray = new JSONArray();
        imagePager = findViewById(R.id.mImageViewCategoryItem);
        dotsLayout = findViewById(R.id.viewPagerCountDots);
        LinearLayout dotsRelativeLayout = findViewById(R.id.pagerIndicatoRelative);
        attachmentLayout = findViewById(R.id.mAttachmentLayout);
        // Registers this activity for page changes so the dots follow swipes.
        imagePager.addOnPageChangeListener(this);


        preferences = new AppPrefs(this);
        subjectText = findViewById(R.id.mSubject);
        shareStatusText = findViewById(R.id.mShareStatusLayout);
        TextView postedOnText = findViewById(R.id.mTextPostedOn);
        createdDateText = findViewById(R.id.createdDateText);
        TextView endDateTimeTXT = findViewById(R.id.mEndDateTime);
        descriptionText = findViewById(R.id.mDescription);
        attachmentText = findViewById(R.id.mTextAttachment);

        attachmentImage = findViewById(R.id.mImageAttachment);
        attachmentImage.setOnClickListener(this);
        closeText = findViewById(R.id.mClose);
        closeText.setOnClickListener(new ConstructionBackClickListener(this));

        // Without extras no request is made and the screen keeps its empty fields.
        if (getIntent().getExtras() != null) {

            constructId = getIntent().getExtras().getString("construct_id");
            String from = getIntent().getExtras().getString("from");

            if (AppHelper.isNetworkAvailable(getApplicationContext())) {

                // The dialog is created only here, so progressDialog stays null when there are no
                // extras or no network.
                progressDialog = ProgressDialog.show(ConstructionDetailActivity.this, "", "Please Wait...", false);
                // The id goes into the path before ".json", and TextHelper.appendKey then
                // completes the URL from preferences.
                StringBuilder url = new StringBuilder().append("https://www.residence-portal.example/api/construction_updates/").append(constructId).append(".json?token=");
                String endUrl = TextHelper.appendKey(preferences, url);

                requestHelper = NetworkManager.getInstance(this);
                requestHelper.sendJsonRequest("GET_TAG", 0, endUrl, null, this, this);


            } else {
                AppUtils.showToast(getApplicationContext(),
                        getApplicationContext().getResources().getString(R.string.internet_connection_error));
            }


        }
    }

    @Override
    public void onResponse(Object response) {
        JSONObject jsoNobject;
        jsoNobject = (JSONObject) response;
        // Dismissed before any check, so even an empty or unexpected reply clears the dialog.
        progressDialog.dismiss();
        if (null != jsoNobject) {
            if (jsoNobject.length() > 0) {
                // Only a reply carrying an id is treated as an update; any other reply leaves the
                // screen unchanged.
                if (jsoNobject.has("id")) {
                    Gson mapper = new Gson();
                    ConstructionUpdate constructionUpdate = mapper.fromJson(jsoNobject.toString(), ConstructionUpdate.class);
                    descriptionText.setText(constructionUpdate.getDescription());
                    subjectText.setText(constructionUpdate.getTitle());
                    createdDateText.setText(AppUtils.formatShortDateSafe(constructionUpdate.getCreatedAt()));
                    // A shared value of 0 shows General; any other value, for example 1, shows
                    // Shared.
                    if (constructionUpdate.getShared() == 0) {
                        shareStatusText.setText("General");
                    } else {
                        shareStatusText.setText("Shared");
                    }

                    constructionAttachments = constructionUpdate.getConstructionAttachments();
                    // An empty attachment list hides the pager area and shows the attachment text
                    // instead.
                    if (constructionAttachments.size() != 0) {

                        if (documents.size() > 0) {
                            documents.clear();
                        }
                        // Builds one LorvarelDocuments per attachment from its document and
                        // doctype, in the same order, so pager index i matches
                        // constructionAttachments index i.
                        for (int i = 0; i < constructionAttachments.size(); i++) {
                            lastDocument = new LorvarelDocuments(constructionAttachments.get(i).getDocument(), constructionAttachments.get(i).getDoctype());
                            documents.add(lastDocument);
                        }

                        PagerAdapter pagerAdapter = new ImagePagerAdapter(this, documents, getSupportFragmentManager(), this);
                        imagePager.setAdapter(pagerAdapter);
                        pagerAdapter.notifyDataSetChanged();
                        // Dots are built only here, once documents is non-empty, which keeps
                        // dots[0] valid inside setUiPageViewController.
                        setUiPageViewController();
                    } else {
                        attachmentLayout.setVisibility(View.GONE);
                        attachmentText.setVisibility(View.VISIBLE);
                    }

                }


            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                // Other items return false without calling super.
                return false;
        }
    }

    @Override
    public void onClick(View v) {
        // Bound only to attachmentImage; it starts ShowImage and passes an imageUrlString extra.
        Intent intent = new Intent(getApplicationContext(), ShowImage.class);
        String imageUrlString = null;
        intent.putExtra("imageUrlString", imageUrlString);
        startActivity(intent);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // On error the dialog is hidden and a toast is shown, and the detail fields stay empty.
        progressDialog.dismiss();
        AppUtils.showToast(getApplicationContext(), "Unable to load the update. Please try again.");
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity first. MySocietyActivity is then started with
        // CLEAR_TOP and moduleName "Construction Updates", which its setupTabs matches against the
        // menu to open that tab.
        super.onBackPressed();
        Intent f = new Intent(this, MySocietyActivity.class);
        f.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        f.putExtra("moduleName","Construction Updates");
        startActivity(f);
    }

    /*  ================================    Image Pager functionality part       ================================================     */

    private void setUiPageViewController() {
        // Clearing first lets a repeated reply rebuild the dots without stacking old ones.
        dotsLayout.removeAllViews();
        dotCount = documents.size();
        dots = new ImageView[dotCount];
        for (int i = 0; i < dotCount; i++) {
            dots[i] = new ImageView(this);
            dots[i].setImageDrawable(getResources().getDrawable(R.drawable.circle_128));
            // Each dot is 15 pixels wide with a 1 pixel margin on either side; LayoutParams sizes
            // are raw pixels, not dp.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(15, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(1, 0, 1, 0);
            dotsLayout.addView(dots[i], params);
        }
        // The first dot starts highlighted to match the pager's initial page 0.
        dots[0].setImageDrawable(getResources().getDrawable(R.drawable.bullet));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The dotCount guard skips selection events that arrive before any dots exist.
        if (dotCount != 0) {
            for (int i = 0; i < dotCount; i++) {
                dots[i].setImageDrawable(getResources().getDrawable(R.drawable.circle_128));
            }
            // Every dot is reset, then the one at the selected position is highlighted. With 3
            // pages and position 2, dots 0 and 1 show circle_128 and dot 2 shows bullet.
            dots[position].setImageDrawable(getResources().getDrawable(R.drawable.bullet));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onRemove(View view, int position) {
        // Reacts only to views with id mImageEdit; any other id is ignored.
        switch (view.getId()) {
            case R.id.mImageEdit:
                PreviewDialogFragment previewDialogFragment = new PreviewDialogFragment();
                Bundle bundle = new Bundle();
                // The whole attachment list goes to the dialog together with the tapped index,
                // which lines up with pager order. putParcelableArrayList requires
                // ConstructionDocument to be Parcelable.
                bundle.putParcelableArrayList("CONSTRUCT_DOCUMENT", constructionAttachments);
                bundle.putInt("item_position", position);
                previewDialogFragment.setArguments(bundle);
                previewDialogFragment.show(getSupportFragmentManager(), "PreviewDialog");
                break;
        }

    }
}
