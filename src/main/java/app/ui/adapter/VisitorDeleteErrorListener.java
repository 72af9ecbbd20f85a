package app.ui.adapter;

import app.util.AppHelper;
import d.a.b.q;
import d.a.b.u;

/**
 * Hands delete-request errors to AppHelper.showRequestError with the adapter's context.
 */
public class VisitorDeleteErrorListener implements q.a_2 {
    public final GuestListAdapter activity;
    public VisitorDeleteErrorListener(GuestListAdapter activity){this.activity = activity;}


    @Override
    public void y(u error) {

        AppHelper.showRequestError(activity.context, error);
    }
}
