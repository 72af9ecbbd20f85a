/*
 * Error callback for the visitor delete request sent from GuestListAdapter, reading the adapter's
 * context when the failure arrives.
 */
package app.ui.adapter;

import app.util.AppHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Hands delete-request errors to AppHelper.showRequestError with the adapter's context.
 */
public class VisitorDeleteErrorListener implements Response.ErrorListener {
    /**
     * The adapter whose context shows the error.
     */
    public final GuestListAdapter activity;
    public VisitorDeleteErrorListener(GuestListAdapter activity){this.activity = activity;}


    @Override
    public void onErrorResponse(VolleyError error) {

        AppHelper.showRequestError(activity.context, error);
    }
}
