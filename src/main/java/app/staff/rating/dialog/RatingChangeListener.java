/*
 * Keeps the dialog's selectedRating in step with the rating bar by truncating to int, so 3.5 stars
 * becomes 3 and 0.5 becomes 0.
 */
package app.staff.rating.dialog;

import android.widget.RatingBar;

public class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {

    public final StaffRatingDialog fragment;

    public RatingChangeListener(StaffRatingDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        fragment.selectedRating = (int) rating;
    }
}
