/*
 * Picasso load callback that hides the given progress bar once the image loads; a failed load
 * leaves the bar as it was.
 */
package app.progress;

import android.view.View;
import android.widget.ProgressBar;
import com.squareup.picasso.Callback;


public class ProgressHideListener implements Callback {
    public final ProgressBar progressBar;


    public ProgressHideListener(ContactViewHolder contactViewHolder, ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void onSuccess() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(Exception e) {

    }
}
