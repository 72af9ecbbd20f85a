/*
 * Key listener that clears vehicleNumber1 of NewExpectedVisitorInDetailView when the delete key is
 * pressed; unlike the listeners for the second to fourth fields, it does not move focus.
 */
package app.visitor.listeners;

import android.view.KeyEvent;
import android.view.View;

import com.lorvarel.SunteckReality.ResidentUser.Visitor.activity.NewExpectedVisitorInDetailView;

public class FirstFieldClearKeyListener implements View.OnKeyListener {
    public final NewExpectedVisitorInDetailView view;

    public FirstFieldClearKeyListener(NewExpectedVisitorInDetailView view) {
        this.view = view;
    }

    @Override
    public boolean onKey(View view1, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            view.vehicleNumber1.getText().clear();
        }
        // Returning false lets the event go on to normal handling; since the action is not
        // checked, both the down and up events of one press run this.
        return false;
    }

}
