// Stand-in for the country code picker (hbb20 CountryCodePicker, package renamed): shows the selected dial code, picks from a small country table in a dialog; India (+91) by default.
package com.lorvarel.countrycodepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * Lists only 14 countries, so a dial or name code missing from COUNTRIES, such as Germany's,
 * selects India here, while the library knows nearly every country.
 */
public class CountryCodePicker extends RelativeLayout {

    /** Called when the selected country changes. */
    public interface OnCountryChangeListener {
        void onCountrySelected();
    }

    /** name, ISO name code, dial code, example mobile number (its length is the number length). */
    private static final String[][] COUNTRIES = {
            {"India", "IN", "91", "8123456789"},
            {"United States", "US", "1", "2015550123"},
            {"Canada", "CA", "1", "5062345678"},
            {"United Kingdom", "GB", "44", "7400123456"},
            {"United Arab Emirates", "AE", "971", "501234567"},
            {"Saudi Arabia", "SA", "966", "512345678"},
            {"Qatar", "QA", "974", "33123456"},
            {"Kuwait", "KW", "965", "50012345"},
            {"Oman", "OM", "968", "92123456"},
            {"Singapore", "SG", "65", "81234567"},
            {"Australia", "AU", "61", "412345678"},
            {"Nepal", "NP", "977", "9841234567"},
            {"Sri Lanka", "LK", "94", "712345678"},
            {"Bangladesh", "BD", "880", "1812345678"},
    };
    private static final int DEFAULT_COUNTRY = 0;

    private final TextView selectedView;
    private int selected = DEFAULT_COUNTRY;
    private EditText carrierNumberEditText;
    private OnCountryChangeListener onCountryChangeListener;

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectedView = new TextView(context);
        selectedView.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        selectedView.setPadding(padding, padding, padding, padding);
        addView(selectedView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Opens a plain list dialog with no flags or search, unlike the library's searchable
        // country picker.
        selectedView.setOnClickListener(v -> showPicker());
        showSelected();
    }

    private void showPicker() {
        String[] items = new String[COUNTRIES.length];
        for (int i = 0; i < COUNTRIES.length; i++) {
            items[i] = COUNTRIES[i][0] + " (" + COUNTRIES[i][1] + ") +" + COUNTRIES[i][2];
        }
        new AlertDialog.Builder(getContext())
                .setTitle("Select country")
                .setItems(items, (dialog, which) -> select(which))
                .show();
    }

    private void select(int index) {
        boolean changed = index != selected;
        selected = index;
        showSelected();
        if (changed && onCountryChangeListener != null) {
            onCountryChangeListener.onCountrySelected();
        }
    }

    private void showSelected() {
        selectedView.setText("(" + COUNTRIES[selected][1] + ") +" + COUNTRIES[selected][2]);
        if (carrierNumberEditText != null) {
            carrierNumberEditText.setHint(getHint());
        }
    }

    public void setCountryForPhoneCode(int countryCode) {
        String code = String.valueOf(countryCode);
        for (int i = 0; i < COUNTRIES.length; i++) {
            if (COUNTRIES[i][2].equals(code)) {
                select(i);
                return;
            }
        }
        select(DEFAULT_COUNTRY);
    }

    public void setCountryForNameCode(String countryNameCode) {
        for (int i = 0; i < COUNTRIES.length; i++) {
            if (countryNameCode != null && COUNTRIES[i][1].equals(countryNameCode.toUpperCase(Locale.ROOT))) {
                select(i);
                return;
            }
        }
        select(DEFAULT_COUNTRY);
    }

    /** Dial code without the plus, e.g. "91". */
    public String getSelectedCountryCode() {
        return COUNTRIES[selected][2];
    }

    /** ISO code, e.g. "IN". */
    public String getSelectedCountryNameCode() {
        return COUNTRIES[selected][1];
    }

    public String getSelectedCountryName() {
        return COUNTRIES[selected][0];
    }

    /** An example mobile number of the selected country (without the dial code). */
    public String getHint() {
        return COUNTRIES[selected][3];
    }

    /** Registers the field where the number is typed; its hint shows the example number. */
    public void setEditText_registeredCarrierNumber(EditText editText) {
        // Only sets the hint, while the library also formats the number as it is typed and can
        // check whether it is valid.
        this.carrierNumberEditText = editText;
        if (editText != null) {
            editText.setHint(getHint());
        }
    }

    public void setOnCountryChangeListener(OnCountryChangeListener listener) {
        this.onCountryChangeListener = listener;
    }
}
