package app.visitor.create;

import android.view.KeyEvent;
import android.view.View;

/**
 * Backspace handler for the second vehicle field: clears it and moves focus left.
 */
public class ClearAndFocusKeyListener implements View.OnKeyListener {

    public final CreateVisitorFragment owner;

    public ClearAndFocusKeyListener(CreateVisitorFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            owner.vehicleTwoField.getText().clear();
            // Clears the second field, then moves focus to the nearest view on its left. Returning
            // false keeps the default key handling.
            owner.vehicleTwoField.focusSearch(View.FOCUS_LEFT).requestFocus();
        }
        return false;
    }
}
