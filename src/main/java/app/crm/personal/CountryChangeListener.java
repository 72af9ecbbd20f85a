/*
 * Handles a country pick in the fragment's picker: toasts the new country name, clears the mobile
 * field and binds it to the picker again, then stores the picker's phone code and name code in the
 * fragment's prefs.
 */
package app.crm.personal;

import android.widget.Toast;

import app.util.TextHelper;

import com.lorvarel.countrycodepicker.CountryCodePicker;

public class CountryChangeListener implements CountryCodePicker.OnCountryChangeListener {
    public final EditPersonalInformationFragment host;

    public CountryChangeListener(EditPersonalInformationFragment host) {
        this.host = host;
    }

    @Override
    public void onCountrySelected() {
        String msg = TextHelper
                .newBuilderFrom("Updated ")
                .append(host.countryPicker.getSelectedCountryName())
                .toString();
        Toast.makeText(host.requireContext(), msg, Toast.LENGTH_SHORT).show();
        // The field is emptied first so a number typed for the previous country does not stay in
        // it.
        host.mobileEdit.getText().clear();
        host.countryPicker.setEditText_registeredCarrierNumber(host.mobileEdit);
        // onClick later sends these two stored values as country_code and country_code_name.
        host.prefs.setCountryCode(host.countryPicker.getSelectedCountryCode());
        host.prefs.setCountryNameCode(host.countryPicker.getSelectedCountryNameCode());
        host.prefs.getCountryCode();
        host.prefs.getCountryNameCode();
    }
}
