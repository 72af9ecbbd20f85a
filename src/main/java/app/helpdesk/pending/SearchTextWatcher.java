/*
 * Restarts the complaint search on every text change. It empties the fragment's complaints list,
 * redraws the adapter and shows the progress bar. Four seconds later it calls
 * PendingComplaintsFragment.applySearch with false.
 */
package app.helpdesk.pending;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public class SearchTextWatcher implements TextWatcher {
    public final PendingComplaintsFragment fragment;

    public SearchTextWatcher(PendingComplaintsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // The list is emptied before notifyDataSetChanged so no stale rows show while the search
        // waits.
        fragment.complaints.clear();
        fragment.adapter.notifyDataSetChanged();
        if (fragment.progressBar.getVisibility() == View.GONE){
            fragment.progressBar.setVisibility(View.VISIBLE);
        }
        // Each change posts its own delayed run and none is cancelled. For example, typing five
        // characters runs applySearch five times, each 4000 ms after its keystroke.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                PendingComplaintsFragment.applySearch(fragment,false);

            }
        },4000);

    }

    @Override
    public void afterTextChanged(Editable s) {


    }
}
