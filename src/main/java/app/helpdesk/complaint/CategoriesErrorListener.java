package app.helpdesk.complaint;

import d.a.b.q;
import d.a.b.u;

import d.f.a.b.f.r.g_2;

public class CategoriesErrorListener implements q.a_2 {
    public final CreateComplaintFragment fragment;

    public CategoriesErrorListener(CreateComplaintFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void y(u error) {
        // Closing the dialog here as well keeps it from staying up after a failed request.
        if (fragment.progressDialog.isShowing())
            fragment.progressDialog.dismiss();

        // Skips reporting when fragment.s() is null.
        if (fragment.s() != null)
            g_2.t0(fragment.s(), error);
    }
}
