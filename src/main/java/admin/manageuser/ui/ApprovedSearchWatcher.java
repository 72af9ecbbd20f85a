package admin.manageuser.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public class ApprovedSearchWatcher implements TextWatcher {

    public final ApprovedUserFragment fragment;

    public ApprovedSearchWatcher(ApprovedUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Filtering starts at two characters. Clearing the box lists every user again and hides the
     * result label; one character leaves the last filtered list and label as they were.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (s.toString().length() > 1) {
            ApprovedUserFragment.filterUsers(fragment, s.toString());
            // Two or more spaces pass the length check but trim to empty, which hides the result
            // count.
            if (s.toString().trim().length() > 0) {
                fragment.searchResultText.setVisibility(View.VISIBLE);
            } else {
                fragment.searchResultText.setVisibility(View.INVISIBLE);
            }
        } else if (s.length() == 0) {
            ApprovedUserFragment.filterUsers(fragment, "");
            fragment.searchResultText.setVisibility(View.INVISIBLE);
        }

    }
}
