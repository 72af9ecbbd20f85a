package app.photo;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;


/**
 * Loads an image URL into an ImageView with the given request options, showing the progress bar
 * while the load is issued. The tag names the screen the load belongs to.
 */
public class ProgressImageLoader {

    public final ImageView imageView;
    public final ProgressBar progressBar;
    public final String tag;

    public ProgressImageLoader(ImageView imageView, ProgressBar progressBar, String tag) {
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.tag = tag;
    }

    public void loadImage(String url, RequestOptions options) {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        try {
            Glide.with(imageView.getContext()).load(url).apply(options).into(imageView);
        } finally {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }
    }
}
