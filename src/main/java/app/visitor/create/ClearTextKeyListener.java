package app.visitor.create;

import android.view.KeyEvent;
import android.view.View;

/**
 * Handles backspace keypress on the first vehicle field,
 * clearing its text when user presses delete.
 */
public class ClearTextKeyListener implements View.OnKeyListener {

    public final CreateVisitorFragment owner;

    public ClearTextKeyListener(CreateVisitorFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Any delete key event, down or up, clears the whole first vehicle field. Returning false
        // lets the key still reach the field.
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            owner.vehicleOneField.getText().clear();
        }
        return false;
    }
}
