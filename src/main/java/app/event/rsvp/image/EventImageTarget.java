package app.event.rsvp.image;

import android.graphics.Bitmap;
import android.view.View;

import app.util.AppHelper;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorvarel.SunteckReality.ResidentUser.Event.Activity.UserEventDetailActivity;


/**
 * On load, this shows the activity's share layout and stores the bitmap and the Uri from AppHelper.saveBitmap on
 * the activity for sharing. The result must be a Bitmap or the cast throws.
 */
public class EventImageTarget extends CustomTarget {

    public final UserEventDetailActivity activity;

    // Passed from the activity to access values and pass updates.
    public EventImageTarget(UserEventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Object obj, Transition transition) {
        Bitmap bitmap = (Bitmap) obj;
        activity.shareLayout.setVisibility(View.VISIBLE);
        activity.previewBitmap = bitmap;
        activity.shareUri = AppHelper.saveBitmap(activity, bitmap, activity.documentName);
    }
}
