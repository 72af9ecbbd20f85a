package app.helpdesk.complaint;

import d.a.b.q;
import d.a.b.u;

import d.f.a.b.f.r.g_2;

public class RelatedToErrorListener implements q.a_2 {
    public final CreateComplaintFragment fragment;

    public RelatedToErrorListener(CreateComplaintFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void y(u error) {
        // Skips reporting when fragment.s() is null, so g_2.t0 never gets a null first argument.
        if (fragment.s() != null)
            g_2.t0(fragment.s(), error);
    }
}
