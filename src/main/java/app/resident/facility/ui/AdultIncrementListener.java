/*
 * Handles a tap on an adult plus control by raising the adult count in the memberContainer row
 * whose tag matches the clicked view's tag. Before any change, it checks the shared memberCount
 * against the facility's maximum number of people. At the limit, it only shows a toast. Otherwise
 * the new count goes into the matching adult field for tags 1 to 4 and into the row's text.
 * memberCount goes up by one, and the adult subtotal and overall total are recomputed.
 */
package app.resident.facility.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.ResidentUser.Facility.activity.CreateFacilityActivity;
import com.lorvarel.SunteckReality.model.facility.FacilitySetup.FacilityCharge;

import app.photo.AppUtils;

public class AdultIncrementListener implements View.OnClickListener {

    private final CreateFacilityActivity activity;
    private final FacilityCharge charge;

    public AdultIncrementListener(CreateFacilityActivity activity, FacilityCharge charge) {
        this.activity = activity;
        this.charge = charge;
    }

    @Override
    public void onClick(View view) {
        // A missing or non-numeric tag throws here.
        int tag = Integer.parseInt(view.getTag().toString());

        if (activity.memberContainer.getChildCount() > 0) {
            for (int p = 0; p < activity.memberContainer.getChildCount(); p++) {
                View chargeView = activity.memberContainer.getChildAt(p);

                if (chargeView instanceof LinearLayout) {
                    // Rows are matched by their own parsed tag, and the inner layout is found by
                    // the same Integer tag.
                    if (Integer.parseInt(chargeView.getTag().toString()) == tag) {
                        LinearLayout personLayout = chargeView.findViewWithTag(tag);
                        TextView adultCount = personLayout.findViewById(R.id.adultCount);

                        if (adultCount.getText() != null) {
                            // memberCount is shared by every row and by both adults and children.
                            // With a maximum of 5 and memberCount 5, the toast shows and nothing
                            // changes; at 4, one more adult is allowed.
                            if (activity.memberCount >= activity.facilitySetup.getMaxPeople()) {
                                AppUtils.showToast(activity, "You maximum person limit "
                                        + activity.facilitySetup.getMaxPeople());
                            } else {
                                // The row's text is the source of the current count, so it must
                                // hold a plain integer.
                                int adultCountInt = Integer.parseInt(adultCount.getText().toString());
                                int countDown = adultCountInt + 1;

                                if (tag == 1) {
                                    activity.adultMemberCount = countDown;
                                } else if (tag == 2) {
                                    activity.adultNonMemberCount = countDown;
                                } else if (tag == 3) {
                                    activity.adultGuestCount = countDown;
                                } else if (tag == 4) {
                                    activity.adultTenantCount = countDown;
                                }

                                // The shared count rises together with the per-row count, which
                                // keeps the limit check in step.
                                activity.memberCount = activity.memberCount + 1;
                                adultCount.setText("" + countDown);

                                // The adult subtotal is refreshed before the overall total.
                                activity.updateAdultTotal(charge);
                                CreateFacilityActivity.updateTotal(activity);
                            }
                        }
                    }
                }
            }
        }
    }
}
