package app.shared.core.custom.progress.listener;

import android.view.View;

/** Hears each step of a progress bar's animation. */
public interface ProgressListener {
    void onProgress(View view, int progress);
}
