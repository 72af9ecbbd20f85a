/*
 * Callback that delivers a list of bitmaps and a list of string-to-string maps together.
 */
package app.listeners.callbacks;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Map;

public interface ImagesLoadedListener {

    void onImagesLoaded(ArrayList<Bitmap> images, ArrayList<Map<String, String>> mDescriptionsAndLinks);
}
