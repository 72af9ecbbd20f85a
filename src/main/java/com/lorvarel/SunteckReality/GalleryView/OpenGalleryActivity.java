package com.lorvarel.SunteckReality.GalleryView;

import c.b.k.AppCompatActivity;

/**
 * Adds no behavior of its own beyond AppCompatActivity.
 */
public class OpenGalleryActivity extends AppCompatActivity {
}
