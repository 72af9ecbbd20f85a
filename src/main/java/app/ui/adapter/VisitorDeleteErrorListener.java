package app.ui.adapter;

import d.a.b.q;
import d.a.b.u;
import d.f.a.b.f.r.g_2;

/**
 * Hands delete-request errors to g_2.t0 with the adapter's context.
 */
public class VisitorDeleteErrorListener implements q.a_2 {
    public final GuestListAdapter activity;
    public VisitorDeleteErrorListener(GuestListAdapter activity){this.activity = activity;}


    @Override
    public void y(u error) {

        g_2.t0(activity.context, error);
    }
}
