/*
 * Handles a tap on an adult minus control by lowering the adult count in one row of the activity's
 * memberContainer. The clicked view's tag picks the row. Tags 1 to 4 also pick the adult field on
 * the activity that gets the new value: member, non-member, guest or tenant. The shared
 * memberCount on the activity drops as well. The activity then recomputes the adult subtotal for
 * the stored charge, followed by the overall total.
 */
package app.resident.facility.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.ResidentUser.Facility.activity.CreateFacilityActivity;
import com.lorvarel.SunteckReality.model.facility.FacilitySetup.FacilityCharge;

public class AdultDecrementListener implements View.OnClickListener {

    private final CreateFacilityActivity activity;
    private final FacilityCharge charge;

    public AdultDecrementListener(CreateFacilityActivity activity, FacilityCharge charge) {
        this.activity = activity;
        this.charge = charge;
    }

    @Override
    public void onClick(View view) {
        // The tag must be a decimal integer; a missing or non-numeric tag throws here before any
        // row is touched.
        int tag = Integer.parseInt(view.getTag().toString());

        if (activity.memberContainer.getChildCount() > 0) {
            for (int p = 0; p < activity.memberContainer.getChildCount(); p++) {
                View chargeView = activity.memberContainer.getChildAt(p);

                if (chargeView instanceof LinearLayout) {
                    // Only LinearLayout children whose own tag parses to the clicked tag are
                    // changed; any other children are skipped.
                    if (Integer.parseInt(chargeView.getTag().toString()) == tag) {
                        // findViewWithTag matches with equals, so the inner layout's tag must be
                        // an Integer of the same value, not a String.
                        LinearLayout personLayout = chargeView.findViewWithTag(tag);
                        TextView adultCount = personLayout.findViewById(R.id.adultCount);

                        // A count of zero is left alone, so it never goes negative: "2" becomes 1,
                        // while "0" does nothing.
                        if (adultCount.getText() != null && Integer.parseInt(adultCount.getText().toString()) > 0) {
                            int adultCountInt = Integer.parseInt(adultCount.getText().toString());
                            int countDown = adultCountInt - 1;

                            if (tag == 1) {
                                activity.adultMemberCount = countDown;
                            } else if (tag == 2) {
                                activity.adultNonMemberCount = countDown;
                            } else if (tag == 3) {
                                activity.adultGuestCount = countDown;
                            } else if (tag == 4) {
                                activity.adultTenantCount = countDown;
                            }

                            // The guard keeps the shared count from dropping below zero.
                            if (activity.memberCount > 0) {
                                activity.memberCount = activity.memberCount - 1;
                            }

                            adultCount.setText("" + countDown);

                            // Runs after the field and the text both hold the new count: first the
                            // adult subtotal, then the grand total.
                            activity.updateAdultTotal(charge);
                            CreateFacilityActivity.updateTotal(activity);
                        }
                    }
                }
            }
        }
    }
}
