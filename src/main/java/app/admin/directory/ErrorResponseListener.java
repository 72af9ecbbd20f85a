/*
 * Handles a failed delete request the way the fragment handles a failed list load: it hides the
 * progress bar and, if the fragment is still attached, shows the request error.
 */
package app.admin.directory;

import android.view.View;

import app.util.AppHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener for the delete request. It behaves like the fragment's own onErrorResponse.
 */
public class ErrorResponseListener implements Response.ErrorListener {
    /**
     * Kept to reach the fragment's progress bar and activity.
     */
    public final AdminDirectoryFragment fragment;

    public ErrorResponseListener(AdminDirectoryFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onErrorResponse(VolleyError volleyError) {
        fragment.progressBar.setVisibility(View.GONE);
        if (fragment.getActivity() != null) {
            AppHelper.showRequestError(fragment.getActivity(), volleyError);
        }
    }
}
