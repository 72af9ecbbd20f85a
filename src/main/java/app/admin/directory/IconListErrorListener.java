/*
 * Reports a failed icon-list request through AppHelper, and skips the report once the fragment has
 * no activity. Unlike the fragment's own error handler, it does not touch the progress bar.
 */
package app.admin.directory;

import app.util.AppHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class IconListErrorListener implements Response.ErrorListener {
    public final AddQuickCallFragment fragment;

    public IconListErrorListener(AddQuickCallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The error is passed on only while getActivity() is non-null.
        if (fragment.getActivity() != null)
            AppHelper.showRequestError(fragment.getActivity(), error);
    }
}
