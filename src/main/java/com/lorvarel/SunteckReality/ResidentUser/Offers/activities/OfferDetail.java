/*
 * Shows one offer passed in the launching intent: the image view is filled from the offer's
 * document URL, the view-details text gets a click listener built around this activity, and back
 * and toolbar-up presses go through the back-pressed dispatcher. The toolbar keeps only a custom
 * back icon with an empty title.
 */
package com.lorvarel.SunteckReality.ResidentUser.Offers.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.lorvarel.SunteckReality.R;

import app.offers.detail.OfferDocumentClickListener;
import app.offers.model.Offer;


public class OfferDetail extends AppCompatActivity implements View.OnClickListener{

    /**
     * Set from the intent extras in onCreate, along with offer; both stay null when the activity
     * starts without extras.
     */
    public Bundle offerBundle;
    public Offer offer;
    public ImageView displayImage;
    public TextView viewDetailsText;

    @Override
    public void onClick(View v) {
        // Any view click routed to this activity leaves the screen rather than acting on that
        // view.
        mOnBackPressedDispatcher.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_detail);
        viewDetailsText = (TextView)findViewById(R.id.tvViewDetails);
        displayImage = (ImageView)findViewById(R.id.displayImage);
        viewDetailsText.setOnClickListener(new OfferDocumentClickListener(this));

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
        getSupportActionBar().setTitle(null);
        TextView toolbarTitleTXT = (TextView) findViewById(R.id.toolbarTitleTXT);
        toolbarTitleTXT.setText("");

        // Without extras, offer stays null and no image is requested.
        if (getIntent().getExtras() != null) {
            offerBundle = getIntent().getExtras();
            offer = offerBundle.getParcelable("offer");

            // A null docUrl leaves displayImage as the layout defines it; otherwise Glide loads
            // the URL asynchronously, tied to this activity's lifecycle.
            if (offer.docUrl != null){
                Glide.with(this).load(offer.docUrl).into(displayImage);
            }//if(docUrl != null)
        }//if

    }//onCreate

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar up arrow is handled here; other items fall through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            mOnBackPressedDispatcher.onBackPressed();
            return true;
        }//if
        return super.onOptionsItemSelected(item);
    }//onOptionsItemSelected

}//OfferDetail
