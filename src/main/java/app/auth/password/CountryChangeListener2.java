/*
 * When the user picks a country, empties the sign-up fragment's mobile field, links the picker to
 * that field again and stores the picked country code and name code through the fragment's
 * preference manager.
 */
package app.auth.password;

import com.lorvarel.countrycodepicker.CountryCodePicker;

public class CountryChangeListener2 implements CountryCodePicker.OnCountryChangeListener {
    public final SignUpFragment fragment;

    public CountryChangeListener2(SignUpFragment signUpFragment) {
        fragment = signUpFragment;
    }

    @Override
    public void onCountrySelected() {
        onCountryChanged();
    }

    public void onCountryChanged() {
        // Clearing first drops any digits typed under the previous country.
        fragment.mobileEdit.getText().clear();
        fragment.countryCodePicker.setEditText_registeredCarrierNumber(fragment.mobileEdit);
        fragment.preferenceManager.setSelectedCountryCode(fragment.countryCodePicker.getSelectedCountryCode());
        fragment.preferenceManager.setSelectedCountryNameCode(fragment.countryCodePicker.getSelectedCountryNameCode());
        fragment.preferenceManager.applyCountryCode();
        fragment.preferenceManager.applyCountryNameCode();

    }
}
