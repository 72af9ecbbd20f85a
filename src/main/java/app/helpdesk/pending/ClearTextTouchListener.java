/*
 * Treats the right-hand icon of the fragment's search box as a clear button: lifting a finger over
 * it empties the box.
 */
package app.helpdesk.pending;

import android.view.MotionEvent;
import android.view.View;

public class ClearTextTouchListener implements View.OnTouchListener {
    public final PendingComplaintsFragment fragment;

    public ClearTextTouchListener(PendingComplaintsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Index 2 of the left, top, right, bottom array from getCompoundDrawables.
        int drawableRight = 2;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (event.getRawX() >= (fragment.searchEdit.getRight() - fragment.searchEdit.getCompoundDrawables()[drawableRight].getBounds().width())) {
                fragment.searchEdit.setText("");
                // Returning true consumes the lift. Every other event returns false so the box
                // handles it normally.
                return true;

            }
        }
        return false;
    }
}
