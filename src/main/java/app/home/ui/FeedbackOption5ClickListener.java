/*
 * Click handler for the fifth answer of one feedback row. It tints option 5 primary and the other
 * four feedback_color, then sets only flag 5 true in the model. Next it calls pauseBriefly and
 * reports the clicked view and row position to the adapter's RemoveListener.
 */
package app.home.ui;

import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;
import com.lorvarel.SunteckReality.R;

public class FeedbackOption5ClickListener implements View.OnClickListener {
    public final FeedbackAdapter adapter;
    public final FeedbackAdapter.FeedbackViewHolder holder;
    public final int position;

    public FeedbackOption5ClickListener(FeedbackAdapter adapter, FeedbackAdapter.FeedbackViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Only the tints and flags depend on API 21 here; the pause below the check runs on every
        // level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            holder.answerOption1.setBackgroundTintList(ContextCompat.getColorStateList(adapter.context, R.color.feedback_color));
            holder.answerOption2.setBackgroundTintList(ContextCompat.getColorStateList(adapter.context, R.color.feedback_color));
            holder.answerOption3.setBackgroundTintList(ContextCompat.getColorStateList(adapter.context, R.color.feedback_color));
            holder.answerOption4.setBackgroundTintList(ContextCompat.getColorStateList(adapter.context, R.color.feedback_color));
            holder.answerOption5.setBackgroundTintList(ContextCompat.getColorStateList(adapter.context, R.color.primary));
            // All five flags are assigned, so the model ends with a single selection, namely
            // option 5.
            adapter.options.get(position).setFeedbackOption1(false);
            adapter.options.get(position).setFeedbackOption2(false);
            adapter.options.get(position).setFeedbackOption3(false);
            adapter.options.get(position).setFeedbackOption4(false);
            adapter.options.get(position).setFeedbackOption5(true);
        }

        // Unlike options 1 to 4, this pause sits outside the version check, so it also happens
        // below API 21; at position 4 it returns immediately.
        adapter.pauseBriefly(position);
        adapter.callback.onRemove(view, position);
    }
}
