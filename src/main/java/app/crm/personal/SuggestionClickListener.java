/*
 * When a suggestion is picked, fills the form from the society named in the society name field and
 * records its id.
 */
package app.crm.personal;

import android.view.View;
import android.widget.AdapterView;

public class SuggestionClickListener implements AdapterView.OnItemClickListener {

    public final AddressFormFragment fragment;

    public SuggestionClickListener(AddressFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Finds the society by text, not by position, so societyNames indexes must match societies
        // indexes.
        int societyIndex = fragment.societyNames.indexOf(fragment.societyNameEdit.getText().toString());
        fragment.fillSocietyFields(fragment.societies.get(societyIndex));
        fragment.societyId = fragment.societies.get(societyIndex).getId();
    }
}
