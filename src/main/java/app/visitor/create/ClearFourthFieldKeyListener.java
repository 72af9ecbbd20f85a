/*
 * On the delete key, clears the add-cab screen's fourth vehicle-number field and moves focus to
 * its left neighbour. This steps back through the fields the focus watchers advance through.
 */
package app.visitor.create;

import android.view.KeyEvent;
import android.view.View;

public class ClearFourthFieldKeyListener implements View.OnKeyListener {
    public final AddCabFragment fragment;

    public ClearFourthFieldKeyListener(AddCabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            fragment.vehicleFourEdit.getText().clear();
            fragment.vehicleFourEdit.focusSearch(View.FOCUS_LEFT).requestFocus();
        }
        // Not consuming the event leaves the field's own key handling in place.
        return false;
    }
}
