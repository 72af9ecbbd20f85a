/*
 * Shows the details of one business listing that arrives in the launching Intent as a parcelable
 * BusinessDirectory. It fills the text fields, loads a header image with Picasso and lists the
 * gallery images in a horizontal RecyclerView through GalleryAdapter. Tapping the call layout
 * places a direct phone call to the listing's mobile number. When the device API level is above
 * 21, it first checks the CALL_PHONE grant and asks for it through PermissionChecker if needed.
 * callPhone reads the businessDirectory field set in onCreate, so it does nothing when no listing
 * arrived.
 */
package com.lorvarel.SunteckReality.ResidentUser.Convineance.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.convenience.adapters.GalleryAdapter;
import app.listeners.UpdateListener;
import app.photo.PermissionChecker;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.RetailModel.BusinessDirectory;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;


public class RetailDetailsActivity extends AppCompatActivity implements UpdateListener, View.OnClickListener {
  public TextView companyName, address, contactName, mobile, landline1, landline2, extension, primaryEmail, secondaryEmail, webUrl, category, subCategory,
      offerings, description, profile;
  public BusinessDirectory businessDirectory;
  public LinearLayout callLayout;
  public ImageView companyImage;
  public ProgressDialog progressDialog;
  public PermissionChecker callHelper;
  public GalleryAdapter galleryAdapter;
  public RecyclerView recyclerView;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_retail_details);
    callHelper = new PermissionChecker(this);
    companyName = (TextView) findViewById(R.id.buisnessComapnyName);
    address = (TextView) findViewById(R.id.mAdressDirectory);
    contactName = (TextView) findViewById(R.id.mPersonName);
    mobile = (TextView) findViewById(R.id.mPersonMobileNo);
    landline1 = (TextView) findViewById(R.id.mPersonLandline1);
    landline2 = (TextView) findViewById(R.id.mPersonLandline2);
    extension = (TextView) findViewById(R.id.mPersonInterCome);
    callLayout = (LinearLayout) findViewById(R.id.callByRtails);
    primaryEmail = (TextView) findViewById(R.id.mPersonPrimaryEmail);
    secondaryEmail = (TextView) findViewById(R.id.mPersonSecondaryEmail);
    webUrl = (TextView) findViewById(R.id.mPersonWebUrl);
    category = (TextView) findViewById(R.id.mPersonCategory);
    subCategory = (TextView) findViewById(R.id.mPersonSubCategory);
    offerings = (TextView) findViewById(R.id.mPersonOfferings);
    description = (TextView) findViewById(R.id.mPersonDescription);
    profile = (TextView) findViewById(R.id.mPersonProfile);
    companyImage = (ImageView) findViewById(R.id.imageCompany);
    progressDialog = new ProgressDialog(this);
    progressDialog.setMessage("PleaseWait..");
    recyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
    LinearLayoutManager layoutManager = new LinearLayoutManager(1, false);
    // The orientation is set after construction, so the gallery scrolls sideways whatever the
    // constructor arguments chose.
    layoutManager.setOrientation(RecyclerView.HORIZONTAL);
    recyclerView.setLayoutManager(layoutManager);
    callLayout.setOnClickListener(this);
    if (getIntent().getExtras() != null) {
      // This key must match the one the sender used. A mismatch or a missing extra gives null,
      // which skips the whole block below: the toolbar stays unconfigured and every field stays
      // empty.
      businessDirectory = getIntent().getExtras().getParcelable("BuisinesDirectoryList");
      if (businessDirectory != null) {

        String title = businessDirectory.getCompanyName();
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
        getSupportActionBar().setTitle(null);
        TextView mTitleTextView = (TextView) findViewById(R.id.toolbarTitleTXT);
        mTitleTextView.setText(title);

        companyName.setText(businessDirectory.getCompanyName());
        address.setText(businessDirectory.getAddress());
        contactName.setText(businessDirectory.getContactName());
        mobile.setText(businessDirectory.getMobile());
        landline1.setText(businessDirectory.getLandline1());
        landline2.setText(businessDirectory.getLandline2());
        extension.setText(businessDirectory.getExtension());
        primaryEmail.setText(businessDirectory.getPrimaryEmail());
        secondaryEmail.setText(businessDirectory.getSecondaryEmail());
        webUrl.setText(businessDirectory.getWebsite());
        category.setText(businessDirectory.getCategory());
        subCategory.setText(businessDirectory.getSubCategory());
        offerings.setText(businessDirectory.getKeyOffering());
        description.setText(businessDirectory.getDescription());
        profile.setText(businessDirectory.getProfile());
        // The image view is shown only for a non-null, non-empty URL. Otherwise GONE removes its
        // space from the layout instead of leaving an empty box.
        if (businessDirectory.getImage() != null && !businessDirectory.getImage().equals("")) {
          companyImage.setVisibility(View.VISIBLE);
          RequestCreator imageRequest = Picasso.get().load(businessDirectory.getImage());
          imageRequest.deferred = true;
          // The loading drawable stays until the download finishes. The null callback passed to
          // into means no success or error handling runs.
          imageRequest.placeholder(R.drawable.loading);
          imageRequest.into(companyImage, null);
        } else {
          companyImage.setVisibility(View.GONE);
        }
        businessDirectory.getGalleryImages().size();
        galleryAdapter = new GalleryAdapter(this, businessDirectory.getGalleryImages(), getSupportFragmentManager());
        recyclerView.setAdapter(galleryAdapter);
      }
    }
  }

  public final void callPhone() {
    // Does nothing unless a listing is loaded and its mobile number is non-null and non-empty.
    if (businessDirectory != null && businessDirectory.getMobile() != null && !businessDirectory.getMobile().isEmpty()) {
      Intent callIntent = new Intent(Intent.ACTION_CALL);
      // The raw mobile string is appended to "tel:", so "12345" becomes tel:12345. ACTION_CALL
      // dials at once without showing the dialer first.
      callIntent.setData(Uri.parse("tel:" + businessDirectory.getMobile()));
      // The grant is checked again here because callPhone is public and can be reached without
      // onClick's check. When the permission is not granted, it returns silently with no message.
      if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
        return;
      }
      startActivity(callIntent);
    }
  }

  /**
   * Empty, so updates reported through UpdateListener cause no change on this screen.
   */
  @Override public void onUpdate() {
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    int i = item.getItemId();
    if (i == android.R.id.home) {
      // The base back handling finishes this screen and returns to whatever launched it.
      super.onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override public void onClick(View v) {
    int i = v.getId();
    if (i == R.id.callByRtails) {
      // Above API 21 the grant is checked at run time, and on older levels the call is placed
      // directly. When a permission request is made, nothing in this click places the call
      // afterwards.
      if (Build.VERSION.SDK_INT > 21) {
        boolean mPermission = ContextCompat.checkSelfPermission(callHelper.context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
        if (mPermission) {
          callPhone();
        } else {
          callHelper.requestCallPhonePermission();
        }
      } else {
        callPhone();
      }
    }
  }
}
