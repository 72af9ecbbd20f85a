package app.admin.directory;

import android.view.View;

import app.util.AppHelper;
import d.a.b.q;
import d.a.b.u;

public class SubmitErrorListener implements q.a_2 {
    public final AddQuickCallFragment fragment;

    public SubmitErrorListener(AddQuickCallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void y(u error) {
        // The progress bar is hidden and the error reported only while s() is non-null.
        if (fragment.s() != null) {
            fragment.progressBar.setVisibility(View.GONE);
            AppHelper.showRequestError(fragment.s(), error);
        }
    }
}
