/*
 * Records the label of the checked complaint-type radio button as fragment.complaintType and sets
 * issueTypeSelected. It keeps the button's text, not its id.
 */
package app.helpdesk.complaint;

import android.widget.RadioButton;
import android.widget.RadioGroup;

public class IssueTypeTextListener implements RadioGroup.OnCheckedChangeListener {
    public final CreateComplaintFragment fragment;

    public IssueTypeTextListener(CreateComplaintFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
        if (radioButton.isChecked()) {
            fragment.issueTypeSelected = true;
            fragment.complaintType = radioButton.getText().toString();
        }
    }
}
