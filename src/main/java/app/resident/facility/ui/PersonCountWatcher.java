/*
 * Keeps the activity's personCount in step with what is typed in personCountEdit, and rejects
 * entries above the facility's maximum number of people. On each change, the typed text is parsed
 * into personCount, or 0 when the field is empty. If the value is over the limit, a toast shows
 * and the last character is removed.
 */
package app.resident.facility.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorvarel.SunteckReality.ResidentUser.Facility.activity.CreateFacilityActivity;

import app.photo.AppUtils;

public class PersonCountWatcher implements TextWatcher {

    private final CreateFacilityActivity activity;

    public PersonCountWatcher(CreateFacilityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        final String str = s.toString();
        if (s.length() > 0) {
            // Parses the edit field's text rather than s; any non-digit text throws
            // NumberFormatException.
            activity.personCount = Integer.parseInt(activity.personCountEdit.getText().toString());
        } else {
            activity.personCount = 0;
        }

        // With a maximum of 10, typing "12" gives 12, so the text becomes "1". Setting the text
        // runs this watcher again with "1", which passes.
        if (activity.personCount > activity.facilitySetup.getMaxPeople()) {
            AppUtils.showToast(activity, "You exceeded your maximum person limit");

            // Drop the last typed character and keep the cursor at the end
            activity.personCountEdit.setText(str.substring(0, str.length() - 1));
            // The cursor is moved to the end because setText would otherwise reset it.
            activity.personCountEdit.setSelection(activity.personCountEdit.getText().length());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
