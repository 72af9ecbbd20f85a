/*
 * On the delete key, clears the add-cab screen's second vehicle-number field and hands focus to
 * its left neighbour.
 */
package app.visitor.create;

import android.view.KeyEvent;
import android.view.View;

public class ClearSecondFieldKeyListener implements View.OnKeyListener {
    public final AddCabFragment fragment;

    public ClearSecondFieldKeyListener(AddCabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            fragment.vehicleTwoEdit.getText().clear();
            fragment.vehicleTwoEdit.focusSearch(View.FOCUS_LEFT).requestFocus();
        }
        // false keeps the key event flowing to the field's normal handling.
        return false;
    }
}
