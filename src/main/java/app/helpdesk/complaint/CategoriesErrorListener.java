package app.helpdesk.complaint;

import app.util.AppHelper;
import d.a.b.q;
import d.a.b.u;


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
            AppHelper.showRequestError(fragment.s(), error);
    }
}
