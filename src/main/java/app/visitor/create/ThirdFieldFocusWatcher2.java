/*
 * Carries focus on from CreateVisitorFragment2's vehicle-three field: whenever a change leaves
 * text in it, focus goes to the nearest view on its right. Its delete-key listener does the
 * reverse, clearing the field and stepping left.
 */
package app.visitor.create;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public class ThirdFieldFocusWatcher2 implements TextWatcher {
    public final CreateVisitorFragment2 owner;

    public ThirdFieldFocusWatcher2(CreateVisitorFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Changes that empty the field do not move focus.
        if (owner.editVehicleThree != null)
            if (owner.editVehicleThree.length() > 0) {
                View sgmArea = owner.editVehicleThree.focusSearch(View.FOCUS_RIGHT);
                // The null check covers the case where no view lies to the right.
                if (sgmArea != null) sgmArea.requestFocus();
            }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
