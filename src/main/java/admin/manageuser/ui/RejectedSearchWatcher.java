package admin.manageuser.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Filters the rejected list as the search text changes.
 */
public class RejectedSearchWatcher implements TextWatcher {
    public final RejectedUserFragment fragment;

    public RejectedSearchWatcher(RejectedUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A one-character term leaves the list and result text as they were, and an empty box
        // lists every user again. A
        // whitespace-only term still filters but hides the result text.
        if (s.toString().length() > 1) {

            RejectedUserFragment.filterUsers(fragment, s.toString());
            if(s.toString().trim().length() > 0)
            {
                fragment.searchResultText.setVisibility(View.VISIBLE);
            }
            else
            {
                fragment.searchResultText.setVisibility(View.INVISIBLE);
            }
        } else if (s.length() == 0) {
            RejectedUserFragment.filterUsers(fragment, "");
            fragment.searchResultText.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
