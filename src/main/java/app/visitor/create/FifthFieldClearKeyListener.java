/*
 * Makes the delete key in CreateVisitorFragment's vehicle-three field empty the whole field and
 * send focus to the field on its left.
 */
package app.visitor.create;

import android.view.KeyEvent;
import android.view.View;

public class FifthFieldClearKeyListener implements View.OnKeyListener {
    public final CreateVisitorFragment owner;

    public FifthFieldClearKeyListener(CreateVisitorFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            // This wipes the whole field, not one character, and runs on key-down and on key-up,
            // since the action is not checked.
            owner.vehicleThreeField.getText().clear();
            View sgmArea = owner.vehicleThreeField.focusSearch(View.FOCUS_LEFT);
            sgmArea.requestFocus();
        }
        // False leaves the key event unconsumed for the view.
        return false;
    }
}
