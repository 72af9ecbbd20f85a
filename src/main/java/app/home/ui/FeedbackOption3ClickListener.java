/*
 * Click handler for the third answer of one feedback row. It tints option 3 primary and the other
 * four feedback_color, then rewrites the model so that only flag 3 is true. It waits through
 * pauseBriefly and then reports the clicked view and row position to the adapter's RemoveListener.
 */
package app.home.ui;

import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;
import com.lorvarel.SunteckReality.R;

public class FeedbackOption3ClickListener implements View.OnClickListener {
    public final FeedbackAdapter adapter;
    public final FeedbackAdapter.FeedbackViewHolder holder;
    public final int position;

    public FeedbackOption3ClickListener(FeedbackAdapter adapter, FeedbackAdapter.FeedbackViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Tinting, the flag update and the pause happen only on API 21 and above, but the callback
        // below runs on every level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            holder.answerOption1.setBackgroundTintList(ContextCompat.getColorStateList(adapter.context, R.color.feedback_color));
            holder.answerOption2.setBackgroundTintList(ContextCompat.getColorStateList(adapter.context, R.color.feedback_color));
            holder.answerOption3.setBackgroundTintList(ContextCompat.getColorStateList(adapter.context, R.color.primary));
            holder.answerOption4.setBackgroundTintList(ContextCompat.getColorStateList(adapter.context, R.color.feedback_color));
            holder.answerOption5.setBackgroundTintList(ContextCompat.getColorStateList(adapter.context, R.color.feedback_color));
            // Writing all five flags, not just flag 3, leaves exactly one selected answer in the
            // model that FeedbackAdapter reads on the next bind.
            adapter.options.get(position).setFeedbackOption1(false);
            adapter.options.get(position).setFeedbackOption2(false);
            adapter.options.get(position).setFeedbackOption3(true);
            adapter.options.get(position).setFeedbackOption4(false);
            adapter.options.get(position).setFeedbackOption5(false);
            adapter.pauseBriefly(position);
        }

        // The position is the one captured at bind time, and the view is the tapped answer, not
        // the row root.
        adapter.callback.onRemove(view, position);
    }
}
