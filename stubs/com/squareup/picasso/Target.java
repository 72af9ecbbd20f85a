// Stand-in for com.squareup.picasso.Target.
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Picasso's Target also declares onPrepareLoad, which this stub leaves out, so nothing is called
 * before a load starts.
 */
public interface Target {
    void onBitmapFailed(Exception e, Drawable errorDrawable);

    void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from);
}
