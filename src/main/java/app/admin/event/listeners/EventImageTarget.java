/*
 * Receives the event image that Glide loads for the detail screen and gets it ready for sharing.
 * It reveals the share view, keeps the bitmap in previewBitmap, saves the image under the
 * activity's fileName and stores the returned uri in shareUri.
 */
package app.admin.event.listeners;

import android.graphics.Bitmap;
import android.view.View;

import app.util.AppHelper;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorvarel.SunteckReality.Admin.Event.activity.AdminEventDetailActivity;


public class EventImageTarget extends CustomTarget {
    public final AdminEventDetailActivity detailActivity;

    public EventImageTarget(AdminEventDetailActivity detailActivity) {
        this.detailActivity = detailActivity;
    }

    @Override
    public void onResourceReady(Object resource, Transition glideAnimation) {

        // The load must deliver a Bitmap; any other resource type makes this cast throw
        // ClassCastException.
        Bitmap image = (Bitmap) resource;
        detailActivity.shareView.setVisibility(View.VISIBLE);
        detailActivity.previewBitmap = (image);
        detailActivity.shareUri = AppHelper.saveBitmap(detailActivity, image, detailActivity.fileName);
    }
}
