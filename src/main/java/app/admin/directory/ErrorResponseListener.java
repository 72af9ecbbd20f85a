package app.admin.directory;

import android.view.View;

import app.util.AppHelper;
import d.a.b.q;
import d.a.b.u;

/**
 * Error listener for the delete request. It behaves like the fragment's own y.
 */
public class ErrorResponseListener implements q.a_2 {
    public final AdminDirectoryFragment fragment;

    public ErrorResponseListener(AdminDirectoryFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void y(u volleyError) {
        // The spinner is hidden first, even if the fragment has been detached.
        fragment.progressBar.setVisibility(View.GONE);
        if (fragment.s() != null) {
            AppHelper.showRequestError(fragment.s(), volleyError);
        }
    }
}
