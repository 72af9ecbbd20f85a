package app.admin.directory;

import app.util.AppHelper;
import d.a.b.q;
import d.a.b.u;

public class IconListErrorListener implements q.a_2 {
    public final AddQuickCallFragment fragment;

    public IconListErrorListener(AddQuickCallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void y(u error) {
        // The error is passed on only while s() is non-null.
        if (fragment.s() != null)
            AppHelper.showRequestError(fragment.s(), error);
    }
}
