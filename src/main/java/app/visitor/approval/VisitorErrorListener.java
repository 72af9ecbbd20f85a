package app.visitor.approval;

import android.content.Context;

import app.util.AppHelper;
import com.lorvarel.SunteckReality.CommonFiles.pushnotification.broadcastlisteners.VisitorApproveRejectReceiver;

import d.a.b.q;
import d.a.b.u;

/**
 * Hands every error to AppHelper.showRequestError together with the context given at construction.
 */
public class VisitorErrorListener implements q.a_2 {
    public final Context context;

    public VisitorErrorListener(VisitorApproveRejectReceiver visitorApproveRejectReceiver, Context context) {
        this.context = context;
    }

    @Override
    public void y(u apiError) {
        String message = apiError.getMessage();
        AppHelper.showRequestError(this.context, apiError);
    }

}
