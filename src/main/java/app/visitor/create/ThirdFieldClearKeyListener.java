/*
 * Makes the delete key wipe CreateVisitorFragment2's vehicle-three field and send focus to the
 * nearest view on its left.
 */
package app.visitor.create;

import android.view.KeyEvent;
import android.view.View;

public class ThirdFieldClearKeyListener implements View.OnKeyListener {
    public final CreateVisitorFragment2 owner;

    public ThirdFieldClearKeyListener(CreateVisitorFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // The key action is not checked, so both key-down and key-up trigger the clear.
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            owner.editVehicleThree.getText().clear();
            View sgmArea = owner.editVehicleThree.focusSearch(View.FOCUS_LEFT);
            sgmArea.requestFocus();
        }
        // The event is left unconsumed for the field.
        return false;
    }
}
