/*
 * RecyclerView adapter that lists staff ratings, one staff_rating_child row per Rating, showing
 * the score, the reviewer's full name and the flat name. The adapter keeps the list it is given by
 * reference, so changes to that list appear only after the caller notifies the adapter.
 */
package app.staff.rating.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.SocietyStaffs.Rating;

import java.util.ArrayList;

public class StaffRatingAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<Rating> ratings;

    public StaffRatingAdapter(ArrayList<Rating> ratings, Context context) {
        this.ratings = ratings;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View childView = layoutInflater.inflate(R.layout.staff_rating_child, parent, false);
        return new RatingViewHolder(childView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RatingViewHolder viewHolder = (RatingViewHolder) holder;
        if (!ratings.isEmpty()) {
            // The score goes through String.valueOf before display, so the row shows its plain
            // decimal text.
            String rating = String.valueOf(ratings.get(position).getRatings());
            viewHolder.ratingView.setText(rating);
            viewHolder.userNameView.setText(ratings.get(position).getReviewerFullName());
            viewHolder.flatNameView.setText(ratings.get(position).getFlatName());
        }
    }

    @Override
    public int getItemCount() {
        return ratings.size();
    }

    /**
     * Holds the text views looked up once per inflated row, so binding does not search the view
     * tree again.
     */
    public class RatingViewHolder extends RecyclerView.ViewHolder {

        // Declare UI variables
        public TextView userNameView;
        public TextView ratingView;
        public TextView flatNameView;

        public RatingViewHolder(View itemView) {
            super(itemView);

            // Initialize UI variables
            userNameView = itemView.findViewById(R.id.mTextUserName);
            ratingView = itemView.findViewById(R.id.mTextStaffRating);
            flatNameView = itemView.findViewById(R.id.mTextFlatName);
            ImageView userIcon = itemView.findViewById(R.id.mStaffUserIcon);

        }
    }

}
