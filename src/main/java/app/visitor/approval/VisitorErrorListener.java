/*
 * A Volley error callback that passes request failures to the app's shared error display, using
 * the context fixed at construction.
 */
package app.visitor.approval;

import android.content.Context;

import app.util.AppHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvarel.SunteckReality.CommonFiles.pushnotification.broadcastlisteners.VisitorApproveRejectReceiver;


/**
 * Hands every error to AppHelper.showRequestError together with the context given at construction.
 */
public class VisitorErrorListener implements Response.ErrorListener {
    public final Context context;

    public VisitorErrorListener(VisitorApproveRejectReceiver visitorApproveRejectReceiver, Context context) {
        this.context = context;
    }

    @Override
    public void onErrorResponse(VolleyError apiError) {
        String message = apiError.getMessage();
        // The helper gets the whole VolleyError, not only its message text, together with the
        // stored context.
        AppHelper.showRequestError(this.context, apiError);
    }

}
