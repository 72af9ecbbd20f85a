/*
 * An activity with no behaviour of its own beyond AppCompatActivity.
 */
package com.lorvarel.SunteckReality.GalleryView;

import androidx.appcompat.app.AppCompatActivity;

public class OpenGalleryActivity extends AppCompatActivity {
}
