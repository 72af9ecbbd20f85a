/*
 * Handles a tap on a child minus control by lowering the child count in the memberContainer row
 * whose tag equals the clicked view's tag. For tags 1 to 4, the new value is stored in the
 * matching child field on the activity: member, non-member, guest or tenant. The shared
 * memberCount is lowered but kept at zero or above. The child subtotal for the stored charge is
 * then recomputed, followed by the overall total.
 */
package app.resident.facility.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.ResidentUser.Facility.activity.CreateFacilityActivity;
import com.lorvarel.SunteckReality.model.facility.FacilitySetup.FacilityCharge;

public class ChildDecrementListener implements View.OnClickListener {

    private final CreateFacilityActivity activity;
    private final FacilityCharge charge;

    public ChildDecrementListener(CreateFacilityActivity activity, FacilityCharge charge) {
        this.activity = activity;
        this.charge = charge;
    }

    @Override
    public void onClick(View view) {
        // The clicked view must carry a decimal integer tag, or parsing throws.
        int tag = Integer.parseInt(view.getTag().toString());

        if (activity.memberContainer.getChildCount() > 0) {
            for (int p = 0; p < activity.memberContainer.getChildCount(); p++) {
                View chargeView = activity.memberContainer.getChildAt(p);

                if (chargeView instanceof LinearLayout) {
                    Integer.parseInt(chargeView.getTag().toString());

                    // Only LinearLayout rows whose parsed tag matches are changed; the inner
                    // layout is then looked up by the same Integer tag.
                    if (Integer.parseInt(chargeView.getTag().toString()) == tag) {
                        LinearLayout personLayout = chargeView.findViewWithTag(tag);
                        TextView childCount = personLayout.findViewById(R.id.childCount);

                        // A zero count is left as is, so "1" becomes 0 but "0" stays 0.
                        if (childCount.getText() != null && Integer.parseInt(childCount.getText().toString()) > 0) {
                            int adultCountInt = Integer.parseInt(childCount.getText().toString());
                            int countDown = adultCountInt - 1;

                            if (tag == 1) {
                                activity.childMemberCount = countDown;
                            } else if (tag == 2) {
                                activity.childNonMemberCount = countDown;
                            } else if (tag == 3) {
                                activity.childGuestCount = countDown;
                            } else if (tag == 4) {
                                activity.childTenantCount = countDown;
                            }

                            // Keeps the shared count from going below zero.
                            if (activity.memberCount > 0) {
                                activity.memberCount = activity.memberCount - 1;
                            }

                            // The text is updated after the field, so the row and the activity
                            // state show the same number.
                            childCount.setText("" + countDown);

                            // Child subtotal first, then the grand total.
                            activity.updateChildTotal(charge);
                            CreateFacilityActivity.updateTotal(activity);
                        }
                    }
                }
            }
        }
    }
}
