/*
 * Empties the add-cab screen's first vehicle-number field on the delete key, without moving focus.
 */
package app.visitor.create;

import android.view.KeyEvent;
import android.view.View;

public class ClearFirstFieldKeyListener implements View.OnKeyListener {
    public final AddCabFragment fragment;

    public ClearFirstFieldKeyListener(AddCabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            fragment.vehicleOneEdit.getText().clear();
        }
        // false lets the field still handle the key itself. onKey also fires on both key down and
        // key up.
        return false;
    }
}
