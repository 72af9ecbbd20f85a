/*
 * Makes the delete key empty the whole vehicle-one field of CreateVisitorFragment2; unlike the
 * later fields, focus is not moved.
 */
package app.visitor.create;

import android.view.KeyEvent;
import android.view.View;

public class FirstFieldClearKeyListener implements View.OnKeyListener {
    public final CreateVisitorFragment2 owner;

    public FirstFieldClearKeyListener(CreateVisitorFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            owner.editVehicleOne.getText().clear();
        }
        // False lets the field handle the key as well.
        return false;
    }
}
