/*
 * Shows the details of one facility that arrives as a parcelable under the "data" extra. onCreate
 * binds the views once, then fills them from that facility: name, timings, type, capacity,
 * deposit, advance booking period, description, cover image and document count. onClick and
 * showImagePreview use the same facility field to open image previews, switch between the policy
 * and terms text, or start booking. The optional "from" extra is kept in fromSource. It hides the
 * book button for "Admin_Facility", and when it is absent, back navigation also opens the society
 * screen.
 */
package com.lorvarel.SunteckReality.ResidentUser.Facility.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvarel.SunteckReality.Home.activity.MySocietyActivity;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.facility.FacilitySetup.CoverImage;
import com.lorvarel.SunteckReality.model.facility.FacilitySetup.FacilitySetup;

import app.attachment.ImagePreviewDialog;
import app.documents.PreviewDialogFragment;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class FacilityListDetailActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * Value of the "from" extra. When it is null, onBackPressed also starts MySocietyActivity, and
     * the value "Admin_Facility" hides the book button.
     */
    public String fromSource;
    /**
     * Facility read from the "data" extra in onCreate. Every click handler reads it again, so it
     * must be set before any click arrives.
     */
    public FacilitySetup facility;
    public ViewPager viewPager;
    public TextView imageCountText;
    public TextView facilityNameText;
    public TextView timeText;
    public TextView typeText;
    public LinearLayout personLayout;
    public LinearLayout refundableLayout;
    public LinearLayout daysLayout;
    public TextView personCountText;
    public TextView refundableText;
    public TextView daysText;
    public TextView daysLabelText;
    public TextView aboutText;
    public TextView policyTab;
    public TextView rulesText;
    public View policyIndicator;
    public View termsIndicator;
    public TextView termsTab;
    public TextView descriptionText;
    public TextView bookButton;
    public ImageView coverImage;
    public ImageView cameraImage;
    public LinearLayout dotsLayout;

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first in both branches. When no "from" extra arrived,
        // MySocietyActivity is also started with CLEAR_TOP, positions 0 and the "My Club" module
        // name, so an existing instance on the back stack is brought to the front with those
        // extras.
        super.onBackPressed();
        if(fromSource != null){
            finish();
        }else {
            Intent intent = new Intent(FacilityListDetailActivity.this, MySocietyActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("crmItemPosition", 0);
            intent.putExtra("crmItemPosition_child", 0);
            intent.putExtra("moduleName", "My Club");
            startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facility_list_detail);

        viewPager = findViewById(R.id.mFacilityMainScreen);
        imageCountText = findViewById(R.id.mImgFacilityCount);
        facilityNameText = findViewById(R.id.mFaciltiyName);
        timeText = findViewById(R.id.mFacilityTime);
        typeText = findViewById(R.id.mFacilityType);
        personLayout = findViewById(R.id.mFacilityPersonView);
        refundableLayout = findViewById(R.id.mFacilityRefundableView);
        daysLayout = findViewById(R.id.mFacilityDaysView);
        personCountText = findViewById(R.id.mFacilitPersonCount);
        refundableText = findViewById(R.id.mFacilitRefundableCount);
        daysText = findViewById(R.id.mFacilitDaysView);
        daysLabelText = findViewById(R.id.mFacilitDaysText);
        aboutText = findViewById(R.id.mFacilityAboutText);
        TextView aboutHallText = findViewById(R.id.mFacilityAboutHallDescription);
        policyTab = findViewById(R.id.mFacilityCancelletionPolicy);
        rulesText = findViewById(R.id.mFacilityCancelletionRules);
        policyIndicator = findViewById(R.id.mFacilityCancelletionPolicyV);
        termsIndicator = findViewById(R.id.mFacilityTermsConditionV);
        termsTab = findViewById(R.id.mFacilityTermsCondition);
        descriptionText = findViewById(R.id.mTxtDescription);
        descriptionText = findViewById(R.id.mTxtDescription);
        bookButton = findViewById(R.id.mFacilityBook);
        ProgressBar progressBar = findViewById(R.id.progressbar);
        coverImage = findViewById(R.id.mImageAttachment);
        cameraImage = findViewById(R.id.imgCamera);
        dotsLayout = findViewById(R.id.viewPagerCountDots);

        // Every listener is this activity, and onClick tells the sources apart by view id.
        policyTab.setOnClickListener(this);
        rulesText.setOnClickListener(this);
        termsTab.setOnClickListener(this);
        bookButton.setOnClickListener(this);
        imageCountText.setOnClickListener(this);
        cameraImage.setOnClickListener(this);
        coverImage.setOnClickListener(this);

        // All binding of facility data happens inside this check. Without extras, the views keep
        // their layout defaults.
        if ((getIntent().getExtras()) != null) {
            facility = getIntent().getExtras().getParcelable("data");
            fromSource = getIntent().getExtras().getString("from");
            if(fromSource != null && fromSource.equals("Admin_Facility")){
                bookButton.setVisibility(View.GONE);
            }
            String toolTitle = facility.getFacName();
            Toolbar toolbar = findViewById(R.id.toolbar);
            // The built-in title is hidden and set to null, and the facility name is shown in the
            // toolbar's own TextView instead.
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
            getSupportActionBar().setTitle(null);
            TextView toolbarTitle = findViewById(R.id.toolbarTitleTXT);
            toolbarTitle.setAllCaps(false);
            toolbarTitle.setText(toolTitle);

            facilityNameText.setText(facility.getFacName());
            timeText.setText(facility.getTimings());

            if (facility.getFacType() != null) {
                // Trims the type and upper-cases only its first letter, so " gym" becomes "Gym"
                // and the rest of the string is left as it is.
                String type = facility.getFacType().trim();
                type = type.substring(0, 1).toUpperCase() + type.substring(1);
                typeText.setText(type);
            }

            // A zero capacity hides the whole person row rather than showing "0".
            if (facility.getMaxPeople() != 0) {
                personCountText.setText("" + facility.getMaxPeople());
            } else {
                personLayout.setVisibility(View.GONE);
            }

            if (facility.getDeposit() != 0) {
                // Math.round returns an int here, so the deposit is a float rounded to the nearest
                // whole amount, for example 1500.6 becomes 1501, and is shown after the rupee
                // symbol.
                int amount = Math.round(facility.getDeposit());
                refundableText.setText(getString(R.string.rupees_symbol) + " " + amount);
            } else {
                refundableLayout.setVisibility(View.GONE);
            }

            // The policy tab starts out selected, so the description first shows the cancellation
            // policy, or "No data" if it is null or empty.
            if (facility.getCancellationPolicy() != null && !facility.getCancellationPolicy().equals("")) {
                descriptionText.setText("" + facility.getCancellationPolicy());
            } else {
                descriptionText.setText("No data");
            }

            // Advance booking period: when more than one unit is set and days is set, the days value is shown
            int length = 0;
            // count records how many of days, hours and minutes are non-zero. Each later non-zero
            // unit overwrites the text, so with only one unit set, that unit is shown.
            int count = 0;
            if (facility.getAbDhm().getD() != 0) {
                length = facility.getAbDhm().getD();
                daysText.setText("" + length);
                if (length == 1) {
                    daysLabelText.setText("Day");
                } else {
                    daysLabelText.setText("Days");
                }
                count = count + 1;
            }

            if (facility.getAbDhm().getH() != 0) {
                int hours = facility.getAbDhm().getH();
                count = count + 1;
                daysText.setText("" + hours);
                daysLabelText.setText("Hours");
            }

            if (facility.getAbDhm().getM() != 0) {
                int mins = facility.getAbDhm().getM();
                count = count + 1;
                daysLabelText.setText("Mins");
                daysText.setText("" + mins);
            }

            // Example: d=2, h=3, m=0 leaves "3 Hours" after the checks above. count is 2 and
            // length is 2, so this resets the text to "2 Days". With d=0, h=5, m=30, length is 0,
            // so the last write, "30 Mins", stays. When all three are zero, the row is hidden.
            if (count > 1 && length != 0) {
                daysText.setText("" + length);
                if (length == 1) {
                    daysLabelText.setText("Day");
                } else {
                    daysLabelText.setText( "Days");
                }
            } else if (count == 0) {
                daysLayout.setVisibility(View.GONE);
            }

            if (facility.getDescription() != null && !facility.getDescription().equals("")) {
                aboutText.setText(facility.getDescription());
            } else {
                aboutText.setText("Not Available");
            }

            // Both branches hide the dots and the pager and keep the single cover ImageView
            // visible. Only the count text and the camera icon differ here, and the documents
            // block below sets their final visibility.
            CoverImage coverImg = facility.getCoverImage();
            if (coverImg != null) {
                dotsLayout.setVisibility(View.GONE);
                viewPager.setVisibility(View.GONE);
                coverImage.setVisibility(View.VISIBLE);
                String url = coverImg.getDocument();
                // The cover is loaded with Picasso with the loading drawable as placeholder and no
                // callback, so load failures are not reported here.
                RequestCreator request = Picasso.get().load(url);
                request.deferred = true;
                request.placeholder(R.drawable.loading);
                request.into(coverImage, null);
                if (facility.getDocuments() != null) {
                    imageCountText.setText("" + facility.getDocuments().size());
                }
            } else {
                dotsLayout.setVisibility(View.GONE);
                viewPager.setVisibility(View.GONE);
                coverImage.setVisibility(View.VISIBLE);
                imageCountText.setVisibility(View.GONE);
                cameraImage.setVisibility(View.GONE);
            }

            // This block runs after the cover block and overrides it. If documents exist, the
            // count and the camera are shown even when there is no cover image. If there are none,
            // both are hidden even when a cover exists.
            if (facility.getDocuments() != null && facility.getDocuments().size() > 0) {
                dotsLayout.removeAllViews();
                imageCountText.setText("" + facility.getDocuments().size());
                coverImage.setVisibility(View.VISIBLE);
                cameraImage.setVisibility(View.VISIBLE);
                imageCountText.setVisibility(View.VISIBLE);
            } else {
                dotsLayout.setVisibility(View.GONE);
                viewPager.setVisibility(View.GONE);
                coverImage.setVisibility(View.VISIBLE);
                imageCountText.setVisibility(View.GONE);
                cameraImage.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow goes through onBackPressed, so it follows the same
        // "from"-dependent navigation as the back key.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records a "Facility Details" analytics event each time the screen resumes, including on
        // return from a preview or from booking.
        app.analytics.Analytics.track("Facility Details");
    }

    /**
     * The pager callbacks are empty, and the pager is hidden in every branch of onCreate that
     * binds data.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int value) {

    }

    @Override
    public void onPageSelected(int value) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The camera icon, the image count text and the type text share the document gallery
            // preview, which opens at position 0.
            case R.id.imgCamera:
            case R.id.mImgFacilityCount:
            case R.id.mFacilityType:
                // The whole document list goes to PreviewDialogFragment under "FACILITY_DOCUMENT",
                // with the starting index under "item_position".
                if (facility.getDocuments() != null && facility.getDocuments().size() > 0 ) {
                    PreviewDialogFragment previewDialog = new PreviewDialogFragment();
                    Bundle args = new Bundle();
                    args.putParcelableArrayList("FACILITY_DOCUMENT", facility.getDocuments());
                    args.putInt("item_position", 0);
                    previewDialog.setArguments(args);
                    previewDialog.show(getSupportFragmentManager(), "PreviewDialog");
                }else{
                    if (facility.getDocuments() != null && facility.getDocuments().size() == 0) {
                        showImagePreview(facility.getDocuments().get(0).getDocument());
                    }
                }
                break;
            // Tapping the cover opens only the cover image, not the document gallery, and does
            // nothing when the facility has no cover.
            case R.id.mImageAttachment:
                if (facility.getCoverImage() != null) {
                    showImagePreview(facility.getCoverImage().getDocument());
                }
                break;
            case R.id.mFacilityCancelletionPolicy:
                // Both tabs keep the same background, and only the text colour and the indicator
                // below mark which one is selected. The policy text here matches what onCreate
                // shows first.
                policyTab.setBackgroundColor(getResources().getColor(R.color.bottom_tab_color));
                policyTab.setTextColor(getResources().getColor(R.color.primary));
                termsTab.setBackgroundColor(getResources().getColor(R.color.bottom_tab_color));
                termsTab.setTextColor(getResources().getColor(R.color.white));
                policyIndicator.setVisibility(View.VISIBLE);
                termsIndicator.setVisibility(View.INVISIBLE);
                if (facility.getCancellationPolicy() != null && !facility.getCancellationPolicy().equals("")) {
                    descriptionText.setText("" + facility.getCancellationPolicy());
                } else {
                    descriptionText.setText("No data");
                }
                break;
            // Mirrors the policy tab: the terms tab text turns primary-coloured, its indicator
            // shows, and the description switches to the terms or "No data".
            case R.id.mFacilityTermsCondition:
                termsTab.setBackgroundColor(getResources().getColor(R.color.bottom_tab_color));
                termsTab.setTextColor(getResources().getColor(R.color.primary));
                policyTab.setBackgroundColor(getResources().getColor(R.color.bottom_tab_color));
                policyTab.setTextColor(getResources().getColor(R.color.white));
                policyIndicator.setVisibility(View.INVISIBLE);
                termsIndicator.setVisibility(View.VISIBLE);
                if (facility.getTerms() != null && !facility.getTerms().equals("")) {
                    descriptionText.setText("" + facility.getTerms());
                } else {
                    descriptionText.setText("No data");
                }
                break;
            // The rules view clears the description text and does not change the tab colours or
            // indicators.
            case R.id.mFacilityCancelletionRules:
                descriptionText.setText("");
                break;
            case R.id.mFacilityBook:
                // Passes the same facility parcelable under "data" to CreateFacilityActivity. This
                // activity stays on the back stack.
                Intent intent = new Intent(this, CreateFacilityActivity.class);
                intent.putExtra("data", facility);
                startActivity(intent);
                break;
        }
    }

    /**
     * Opens a single image by URL in ImagePreviewDialog under "imageUrlString". It uses the same
     * "PreviewDialog" fragment tag as the document gallery.
     */
    public final void showImagePreview(String url) {
        ImagePreviewDialog imgDialog = new ImagePreviewDialog();
        Bundle args = new Bundle();
        args.putString("imageUrlString", url);
        imgDialog.setArguments(args);
        imgDialog.show(getSupportFragmentManager(), "PreviewDialog");
    }
}
