/*
 * Shows feedback entries with the author's image, comment, creation time and star rating. When
 * showAll is false the list is cut to its first two entries; otherwise every entry shows.
 */
package app.event.rsvp.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.EventModel.Feedback;

import app.photo.AppUtils;

import java.util.ArrayList;

public class FeedbackAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<Feedback> feedbacks;
    /**
     * Decides in getItemCount whether the whole list or only a short preview is displayed.
     */
    public boolean showAll;

    public FeedbackAdapter(Context context, ArrayList<Feedback> feedbacks, boolean showAll) {
        this.context = context;
        this.feedbacks = feedbacks;
        this.showAll = showAll;
    }

    public class FeedbackViewHolder extends RecyclerView.ViewHolder {

        public ImageView userImage;
        public TextView commentText, timeText;
        public RatingBar ratingBar;

        public FeedbackViewHolder(View itemView) {
            super(itemView);
            userImage = (ImageView) itemView.findViewById(R.id.mEventFeedbackuser);
            commentText = (TextView) itemView.findViewById(R.id.mEventFeedback);
            timeText = (TextView) itemView.findViewById(R.id.mEventFeedbackTime);
            ratingBar = (RatingBar) itemView.findViewById(R.id.mEventRatingBar);
        }
    }

    @Override
    public int getItemCount() {
        // The preview counts are 0 to 0, 1 to 1, and 2 or more to 2. For example, five entries
        // with showAll false show only positions 0 and 1.
        if (showAll) {
            return feedbacks.size();
        } else {
            if (feedbacks.size() == 1) {
                return 1;
            } else if (feedbacks.size() == 0) {
                return 0;
            } else return 2;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FeedbackViewHolder holder = (FeedbackViewHolder) viewHolder;
        // Bind only happens for positions below getItemCount, so an empty list never reaches here.
        if (feedbacks.size() != 0) {

            // Glide loads the image with the adapter's context, so loading follows that context's
            // lifecycle.
            Glide.with(context).load(feedbacks.get(position).getRImage()).into(holder.userImage);

            holder.commentText.setText(feedbacks.get(position).getComment());
            holder.timeText.setText(AppUtils.formatShortDateWithTime(feedbacks.get(position).getCreatedAt()));
            // A null or zero rating hides the bar. Any fraction is dropped
            // by intValue, so 3.7 shows as 3 stars.
            holder.ratingBar.setVisibility(View.GONE);
            if (feedbacks.get(position).getRating() != null) {
                if (feedbacks.get(position).getRating().intValue() != 0) {
                    holder.ratingBar.setVisibility(View.VISIBLE);
                    holder.ratingBar.setRating(feedbacks.get(position).getRating().intValue());
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(
                        R.layout.event_feedback_list
                        , parent
                        , false);
        // Every row uses the same layout; there is one view type.
        return new FeedbackViewHolder(itemView);
    }
}
