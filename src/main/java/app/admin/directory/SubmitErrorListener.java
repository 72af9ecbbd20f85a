package app.admin.directory;

import android.view.View;

import app.util.AppHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class SubmitErrorListener implements Response.ErrorListener {
    public final AddQuickCallFragment fragment;

    public SubmitErrorListener(AddQuickCallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The progress bar is hidden and the error reported only while getActivity() is non-null.
        if (fragment.getActivity() != null) {
            fragment.progressBar.setVisibility(View.GONE);
            AppHelper.showRequestError(fragment.getActivity(), error);
        }
    }
}
