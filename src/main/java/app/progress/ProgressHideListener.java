package app.progress;

import android.view.View;
import android.widget.ProgressBar;

import d.o.a.e_2;

public class ProgressHideListener implements e_2 {
    public final ProgressBar progressBar;


    public ProgressHideListener(ContactViewHolder contactViewHolder, ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    /**
     * Hides the progress bar. The exception callback leaves it as is.
     */
    @Override
    public void a() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void b(Exception e) {

    }
}
