package app.visitor.approval;

import android.content.Context;

import com.lorvarel.SunteckReality.CommonFiles.pushnotification.broadcastlisteners.VisitorApproveRejectReceiver;

import d.a.b.q;
import d.a.b.u;
import d.f.a.b.f.r.g_2;

/**
 * Hands every error to g_2.t0 together with the context given at construction.
 */
public class VisitorErrorListener implements q.a_2 {
    public final Context context;

    public VisitorErrorListener(VisitorApproveRejectReceiver visitorApproveRejectReceiver, Context context) {
        this.context = context;
    }

    @Override
    public void y(u apiError) {
        String message = apiError.getMessage();
        g_2.t0(this.context, apiError);
    }

}
