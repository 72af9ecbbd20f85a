/*
 * Full-screen activity that shows one image in a ZoomableImageView, taken from the launching
 * intent's extras: a local file path, a URL, or a parcelled Bitmap, checked in that order so only
 * the first key present is used. The toolbar shows only a custom up arrow, and both the up item
 * and onClick go back through the back-press dispatcher.
 */
package com.lorvarel.SunteckReality.CommonFiles.utils;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvarel.SunteckReality.R;

import com.android.volley.toolbox.ImageLoader;

import app.network.ApiClient;
import app.photo.FileUtils;
import app.photo.PhotoUtils;

import java.io.File;
import java.io.IOException;

public class ShowImage extends AppCompatActivity implements View.OnClickListener {

    public ImageLoader requestManager;
    public ZoomableImageView imageView;
    public String imagePath;
    public Bitmap bitmap;
    public Bundle extras;

    @Override
    public void onClick(View view) {
        mOnBackPressedDispatcher.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_image);

        imageView = (ZoomableImageView) findViewById(R.id.displayimage);

        // The shared ApiClient's Volley ImageLoader is kept for the URL case.
        ApiClient apiClient = ApiClient.getInstance(this);
        requestManager = apiClient.getImageLoader();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The title is hidden both on the action bar and in the layout's own title text view,
        // leaving only the up arrow.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
        getSupportActionBar().setTitle(null);

        TextView tv = (TextView) findViewById(R.id.toolbarTitleTXT);
        tv.setText("");

        // With no extras, or none of the three keys, nothing is loaded and the view stays empty.
        if (getIntent().getExtras() != null) {
            extras = getIntent().getExtras();

            if (extras.containsKey("imagePathString")) {
                imagePath = extras.getString("imagePathString");

                // This local shadows the bitmap field; if decoding throws, it stays null and
                // setImageBitmap(null) leaves the view empty.
                Bitmap bitmap = null;
                try {
                    bitmap = PhotoUtils.loadBitmap(this, FileUtils.getFileUri(new File(imagePath)));
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                imageView.setImageBitmap(bitmap);
            } else if (extras.containsKey("imageUrlString")) {
                imagePath = extras.getString("imageUrlString");
                // The loading drawable is set as the default before the URL and the loader are
                // passed to the view.
                imageView.setDefaultImageResId(R.drawable.loading);
                imageView.b(imagePath, requestManager);
            }
            else if (extras.containsKey("bitmap")){
                bitmap = extras.getParcelable("bitmap");
                imageView.setImageBitmap(bitmap);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                mOnBackPressedDispatcher.onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
