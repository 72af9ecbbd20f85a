/*
 * On the delete key, clears the create-visitor screen's fourth vehicle-number field and sends
 * focus to the view on its left.
 */
package app.visitor.create;

import android.view.KeyEvent;
import android.view.View;

public class ClearSearchKeyListener implements View.OnKeyListener {
    public final CreateVisitorFragment screen;

    public ClearSearchKeyListener(CreateVisitorFragment screen) {
        this.screen = screen;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            screen.vehicleFourField.getText().clear();
            screen.vehicleFourField.focusSearch(View.FOCUS_LEFT).requestFocus();
        }
        // Returning false passes the key on to the field's default handling.
        return false;
    }
}
