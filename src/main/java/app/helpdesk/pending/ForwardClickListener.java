/*
 * Forwards a click to the fragment's search spinner through performClick, so tapping this view
 * opens that spinner's list of choices.
 */
package app.helpdesk.pending;

import android.view.View;

public class ForwardClickListener implements View.OnClickListener {
    public final PendingComplaintsFragment fragment;

    public ForwardClickListener(PendingComplaintsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.searchSpinner.performClick();
    }
}
