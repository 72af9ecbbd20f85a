package app.helpdesk.complaint;

import app.util.AppHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;


public class RelatedToErrorListener implements Response.ErrorListener {
    public final CreateComplaintFragment fragment;

    public RelatedToErrorListener(CreateComplaintFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Skips reporting when fragment.getActivity() is null, so AppHelper.showRequestError never gets a null first argument.
        if (fragment.getActivity() != null)
            AppHelper.showRequestError(fragment.getActivity(), error);
    }
}
