/*
 * Key listener that clears vehicleNumber3 when the delete key is pressed and moves focus to the
 * nearest focusable view on its left, so deleting steps back through the vehicle number fields.
 */
package app.visitor.listeners;

import android.view.KeyEvent;
import android.view.View;

import com.lorvarel.SunteckReality.ResidentUser.Visitor.activity.NewExpectedVisitorInDetailView;

public class ThirdFieldClearKeyListener implements View.OnKeyListener {
    public final NewExpectedVisitorInDetailView view;

    public ThirdFieldClearKeyListener(NewExpectedVisitorInDetailView view) {
        this.view = view;
    }
    @Override
    public boolean onKey(View view1, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            view.vehicleNumber3.getText().clear();
            // Relies on a focusable view lying to the left of this field, because the search
            // result is used directly.
            view.vehicleNumber3.focusSearch(View.FOCUS_LEFT).requestFocus();
        }
        // Returning false passes the event on; because the action is not checked, both key-down
        // and key-up run this.
        return false;
    }

}
