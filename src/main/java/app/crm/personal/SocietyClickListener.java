/*
 * When a suggestion is picked, fills city, office name and both address lines from the society
 * matching the office name field.
 */
package app.crm.personal;

import android.view.View;
import android.widget.AdapterView;

import com.lorvarel.SunteckReality.model.AccountApiData.SocietyData;

public class SocietyClickListener implements AdapterView.OnItemClickListener {

    public final AddressFormFragment fragment;

    public SocietyClickListener(AddressFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Finds the society by the field's current text in societyNames, not by the clicked
        // position, so societyNames and societies must share one order.
        int societyIndex = fragment.societyNames.indexOf(fragment.officeNameEdit.getText().toString());
        SocietyData society = fragment.societies.get(societyIndex);
        fragment.cityEdit.setText(society.getCity());
        fragment.officeNameEdit.setText(society.getBuilding_name());
        fragment.officeAddress1Edit.setText(society.getAddress1());
        fragment.officeAddress2Edit.setText(society.getAddress2());
        fragment.societies.get(societyIndex).getId();
    }
}
