/*
 * Shows one UserFlat, chosen by index from a list passed in the launching intent, as a read-only
 * detail screen. The residence type decides where the fields come from. For "society" (ignoring
 * case), it shows the intercom and society sections and reads the nested society object together
 * with the flat's own block, number, intercom and landline. Any other type hides those sections
 * and reads a nested address object instead. When a nested object is missing, the affected fields
 * get the no_data_error string. An ownership of "owner" or "tenant" enables and checks the
 * matching radio button.
 */
package com.lorvarel.SunteckReality.BottomTab.Account.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.userSocietyFlat.UserFlat;

import app.staff.account.FinishActivityListener;
import app.util.TextHelper;

import java.util.ArrayList;

public class MySocietyDetailActivity extends AppCompatActivity {
    public TextView cityText, pinCodeText, stateText, typeText, societyNameText, blockText, flatNumberText, address1Text, address2Text, intercomText, landlineText, closeButton;
    public RadioButton tenantRadio, ownerRadio;
    public LinearLayout intercomLayout, societyLayout;
    /**
     * This list is filled from the intent extras and indexed by position. Both stay unset when the
     * intent has no extras.
     */
    public ArrayList<UserFlat> userFlats;
    public int position;

    @Override
    public void onBackPressed() {
        MySocietyDetailActivity.this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_society_detail);
        androidx.appcompat.widget.Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
        getSupportActionBar().setTitle(null);
        TextView toolbarTitle = findViewById(R.id.toolbarTitleTXT);
        toolbarTitle.setText("Society Detail");
        cityText = findViewById(R.id.mEditTextSocietyCity);
        pinCodeText = findViewById(R.id.mEditTextSocietyPinCode);
        stateText = findViewById(R.id.mSpinnerSocietyState);
        typeText = findViewById(R.id.mSpinnerSocietyType);
        societyNameText = findViewById(R.id.mEditTextSocietyName);
        blockText = findViewById(R.id.mEditTextSocietyBlock);
        flatNumberText = findViewById(R.id.mEditTextSocietyFlatNumber);
        address1Text = findViewById(R.id.mEditTextSocietyAddress1);
        address2Text = findViewById(R.id.mEditTextSocietyAddress2);
        intercomText = findViewById(R.id.mEditTextSocietyIntercom);
        landlineText = findViewById(R.id.mEditTextLandlineNumber);
        intercomLayout = findViewById(R.id.mLinearLayoutIntercome);
        societyLayout = findViewById(R.id.linearLayoutSociety);
        closeButton = findViewById(R.id.mButtonSocietyDetailClose);
        ownerRadio = (RadioButton) findViewById(R.id.mRadioOwner);
        tenantRadio = (RadioButton) findViewById(R.id.mRadioTenant);
        // Set the type and state text style to normal
        typeText.setTypeface(null, Typeface.NORMAL);
        stateText.setTypeface(null, Typeface.NORMAL);
        // Without extras, every field keeps its layout text. The close button listener below is
        // still attached.
        if (getIntent().getExtras() != null) {
            userFlats = getIntent().getParcelableArrayListExtra("userSocietyArrayList");
            // Bundle.getInt returns 0 when the key is absent, so a missing "position" selects the
            // first flat. For a list of three flats with position 2, the third flat is shown.
            position = getIntent().getExtras().getInt("position");
            // Only a non-empty list is read. The position is used exactly as passed.
            if (userFlats.size() > 0) {
                // The comparison ignores case, so "Society" and "SOCIETY" both take this branch.
                if (userFlats.get(position).getResidenceType().equalsIgnoreCase("society")) {
                    intercomLayout.setVisibility(View.VISIBLE);
                    societyLayout.setVisibility(View.VISIBLE);
                    if (userFlats.get(position).getSociety() != null) {
                        cityText.setText(userFlats.get(position).getSociety().getCity());
                        try {
                            // Appending "" turns the postcode into text whatever its type, so
                            // 400001 becomes "400001". Any exception is printed and the field
                            // keeps its layout text.
                            pinCodeText.setText(userFlats.get(position).getSociety().getPostcode() + "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        stateText.setText(userFlats.get(position).getSociety().getState());
                        societyNameText.setText(userFlats.get(position).getSociety().getBuildingName());
                    } else {
                        // When there is no society, each society field gets the no_data_error
                        // string resource through TextHelper.
                        TextHelper.setTextFromResource(this, R.string.no_data_error, cityText);
                        TextHelper.setTextFromResource(this, R.string.no_data_error, pinCodeText);
                        TextHelper.setTextFromResource(this, R.string.no_data_error, stateText);
                        TextHelper.setTextFromResource(this, R.string.no_data_error, societyNameText);
                    }

                    // Block, flat number, type, intercom, landline and ownership are all filled
                    // only when getFlat is non-null, even though they come from other getters.
                    if (userFlats.get(position).getFlat() != null) {
                        blockText.setText(userFlats.get(position).getBlock());
                        flatNumberText.setText(userFlats.get(position).getFlat());
                        typeText.setText(userFlats.get(position).getResidenceType());
                        // The intercom value is appended to a builder started from "", which turns
                        // a non-String intercom into text.
                        intercomText.setText(TextHelper.newBuilderFrom("").append(userFlats.get(position).getIntercom()).toString());
                        // A null landline leaves the field as laid out, with no placeholder,
                        // unlike the other missing values.
                        if (userFlats.get(position).getLandline() != null) {
                            String landline = userFlats.get(position).getLandline();
                            landlineText.setText(landline);
                        }
                        if (userFlats.get(position).getOwnership() != null) {
                            // Any ownership other than "owner" or "tenant" leaves both radio
                            // buttons in their layout state.
                            if (userFlats.get(position).getOwnership().equalsIgnoreCase("owner")) {
                                ownerRadio.setEnabled(true);
                                ownerRadio.setChecked(true);
                            } else if (userFlats.get(position).getOwnership().equalsIgnoreCase("tenant")) {
                                tenantRadio.setEnabled(true);
                                tenantRadio.setChecked(true);
                            }
                        }
                    } else {
                        TextHelper.setTextFromResource(this, R.string.no_data_error, blockText);
                        TextHelper.setTextFromResource(this, R.string.no_data_error, flatNumberText);
                    }
                    // The address lines also come from the society object, checked separately from
                    // the city and state fields above.
                    if (userFlats.get(position).getSociety() != null) {
                        address1Text.setText(userFlats.get(position).getSociety().getAddress1());
                        address2Text.setText(userFlats.get(position).getSociety().getAddress2());
                    } else {
                        TextHelper.setTextFromResource(this, R.string.no_data_error, address1Text);
                        TextHelper.setTextFromResource(this, R.string.no_data_error, address2Text);
                    }
                } else {
                    // A non-society residence hides the intercom and society sections and takes
                    // its details from the address object.
                    intercomLayout.setVisibility(View.GONE);
                    societyLayout.setVisibility(View.GONE);
                    if (userFlats.size() > 0) {
                        typeText.setText(userFlats.get(position).getResidenceType());
                        if (userFlats.get(position).getAddress() != null) {
                            cityText.setText(userFlats.get(position).getAddress().getCity());
                            try {
                                pinCodeText.setText(userFlats.get(position).getAddress().getZipcode() + "");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Here the state is read as the name of a nested object, whereas the
                            // society branch uses getState directly as text.
                            stateText.setText(userFlats.get(position).getAddress().getState().getName());
                            String phone = userFlats.get(position).getAddress().getPhone();
                            // The address phone goes into the landline field, and the address's
                            // absence puts no_data_error there instead.
                            landlineText.setText(phone);
                        } else {
                            TextHelper.setTextFromResource(this, R.string.no_data_error, cityText);
                            TextHelper.setTextFromResource(this, R.string.no_data_error, pinCodeText);
                            TextHelper.setTextFromResource(this, R.string.no_data_error, stateText);
                            TextHelper.setTextFromResource(this, R.string.no_data_error, landlineText);
                        }
                        if (userFlats.get(position).getAddress() != null) {
                            address1Text.setText(userFlats.get(position).getAddress().getAddress1());
                            address2Text.setText(userFlats.get(position).getAddress().getAddress2());
                        } else {
                            TextHelper.setTextFromResource(this, R.string.no_data_error, address1Text);
                            TextHelper.setTextFromResource(this, R.string.no_data_error, address2Text);
                        }
                        // Ownership is applied the same way as in the society branch.
                        if (userFlats.get(position).getOwnership() != null) {
                            if (userFlats.get(position).getOwnership().equalsIgnoreCase("owner")) {
                                ownerRadio.setEnabled(true);
                                ownerRadio.setChecked(true);
                            } else if (userFlats.get(position).getOwnership().equalsIgnoreCase("tenant")) {
                                tenantRadio.setEnabled(true);
                                tenantRadio.setChecked(true);
                            }
                        }
                    }
                }
            }
        }
        // The close button gets a FinishActivityListener built on this activity.
        closeButton.setOnClickListener(new FinishActivityListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home button uses the superclass back handling rather than the overridden
                // onBackPressed.
                super.onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
