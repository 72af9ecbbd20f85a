package app.helpdesk.complaint;

import app.util.AppHelper;
import d.a.b.q;
import d.a.b.u;


public class RelatedToErrorListener implements q.a_2 {
    public final CreateComplaintFragment fragment;

    public RelatedToErrorListener(CreateComplaintFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void y(u error) {
        // Skips reporting when fragment.s() is null, so AppHelper.showRequestError never gets a null first argument.
        if (fragment.s() != null)
            AppHelper.showRequestError(fragment.s(), error);
    }
}
