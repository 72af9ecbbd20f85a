/*
 * Handles a country pick by clearing the fragment's number field, rebinding it to the picker, and
 * storing the picked phone code and name code in userSession, where requestOtp later reads them.
 */
package app.auth.password;

import com.lorvarel.countrycodepicker.CountryCodePicker;

public class CountryChangeListener implements CountryCodePicker.OnCountryChangeListener {

    public final OtpFragment owner;

    public CountryChangeListener(OtpFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onCountrySelected() {
        owner.mobileEditText.getText().clear();
        owner.countryCodePicker.setEditText_registeredCarrierNumber(owner.mobileEditText);
        owner.userSession.setCountryCode(owner.countryCodePicker.getSelectedCountryCode());
        owner.userSession.setCountryNameCode(owner.countryCodePicker.getSelectedCountryNameCode());
        owner.userSession.getCountryCode();
        owner.userSession.getCountryNameCode();
    }
}
