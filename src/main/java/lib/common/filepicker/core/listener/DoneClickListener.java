/*
 * Ends the image picker with RESULT_OK and puts the activity's current selection into the result
 * intent. ImageCheckListener also calls this click directly, with a null view, when a single-image
 * pick should return at once.
 */
package lib.common.filepicker.core.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorvarel.filepickerlibrary.AttachmentView.activity.ImagePickActivity;

/**
 * Done: returns the selected images under "ResultPickImage" with RESULT_OK.
 */
public class DoneClickListener implements View.OnClickListener {

    public final ImagePickActivity activity;

    public DoneClickListener(ImagePickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The view argument is never read, which is what lets it be called with null.
        Intent data = new Intent();
        data.putParcelableArrayListExtra("ResultPickImage", activity.selectedImages);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
