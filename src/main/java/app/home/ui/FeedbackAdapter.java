/*
 * RecyclerView adapter for a list of feedback questions, each with five answer options. Binding
 * tints each option from the matching flag in its FeedbackOptions model, using primary when the
 * flag is set and feedback_color otherwise. It also shows or hides the disclaimer and attaches one
 * numbered click listener per option. Those listeners rewrite the tints and the model's five
 * flags, call pauseBriefly, then report the row position to the RemoveListener callback. The
 * options list is shared and mutated by the listeners, so whatever flags it holds are what the
 * next bind draws.
 */
package app.home.ui;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.FeedBack.FeedbackOptions;

import java.util.List;

import app.listeners.callbacks.RemoveListener;

public class FeedbackAdapter extends RecyclerView.Adapter {
    /**
     * Shared by reference with the click listeners, which set the five option flags on the item at
     * their captured position.
     */
    public List<FeedbackOptions> options;
    public Context context;
    public RemoveListener callback;
    /**
     * Number of milliseconds pauseBriefly sleeps; it is public, so callers may change it before
     * clicks happen.
     */
    public int delayMs = 500;
    /**
     * Read at bind time, so a change affects only rows bound afterward.
     */
    public boolean showDisclaimer = true;

    public FeedbackAdapter(Context context, List<FeedbackOptions> options, RemoveListener callback) {
        this.options = options;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder only ever creates FeedbackViewHolder
        // instances.
        FeedbackViewHolder feedbackVH = (FeedbackViewHolder) holder;
        feedbackVH.questionText.setText(options.get(position).getQuestions());

        // Below API 21, where setBackgroundTintList is unavailable, only the question text is set.
        // Tints, the disclaimer toggle and the click listeners are all skipped, so options on
        // those devices do nothing when tapped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Every option is written on each bind, so a recycled holder keeps no stale tint. For
            // example, a model with only flag 3 set gives option 3 primary and the other four
            // feedback_color.
            if(options.get(position).isFeedbackOption1()){
                feedbackVH.answerOption1.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.primary));
            }else{
                feedbackVH.answerOption1.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.feedback_color));
            }

            if(options.get(position).isFeedbackOption2()){
                feedbackVH.answerOption2.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.primary));
            }else{
                feedbackVH.answerOption2.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.feedback_color));
            }

            if(options.get(position).isFeedbackOption3()){
                feedbackVH.answerOption3.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.primary));
            }else{
                feedbackVH.answerOption3.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.feedback_color));
            }

            if(options.get(position).isFeedbackOption4()){
                feedbackVH.answerOption4.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.primary));
            }else{
                feedbackVH.answerOption4.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.feedback_color));
            }

            if(options.get(position).isFeedbackOption5()){
                feedbackVH.answerOption5.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.primary));
            }else{
                feedbackVH.answerOption5.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.feedback_color));
            }

            if (showDisclaimer)
                feedbackVH.disclaimerText.setVisibility(View.VISIBLE);
            else feedbackVH.disclaimerText.setVisibility(View.GONE);

            // A new listener is created on each bind and captures this holder and position.
            // Rebinding replaces it, so a recycled holder does not keep an earlier row's position.
            feedbackVH.answerOption1.setOnClickListener(new FeedbackOption1ClickListener(this, feedbackVH, position));
            feedbackVH.answerOption2.setOnClickListener(new FeedbackOption2ClickListener(this, feedbackVH, position));
            feedbackVH.answerOption3.setOnClickListener(new FeedbackOption3ClickListener(this, feedbackVH, position));
            feedbackVH.answerOption4.setOnClickListener(new FeedbackOption4ClickListener(this, feedbackVH, position));
            feedbackVH.answerOption5.setOnClickListener(new FeedbackOption5ClickListener(this, feedbackVH, position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.feedback_question_child, parent, false);
        return new FeedbackViewHolder(view);
    }

    /**
     * Caches the question, disclaimer and five answer views looked up in feedback_question_child.
     */
    public static class FeedbackViewHolder extends RecyclerView.ViewHolder {
        public MaterialTextView questionText, disclaimerText, answerOption1, answerOption2, answerOption3, answerOption4, answerOption5;

        public FeedbackViewHolder(View itemView) {
            super(itemView);
            questionText = itemView.findViewById(R.id.tvQuestion);
            disclaimerText = itemView.findViewById(R.id.tvDisclaimer);
            LinearLayout parent= itemView.findViewById(R.id.parent);
            answerOption1 = itemView.findViewById(R.id.tvAnswerOption1);
            answerOption2 = itemView.findViewById(R.id.tvAnswerOption2);
            answerOption3 = itemView.findViewById(R.id.tvAnswerOption3);
            answerOption4 = itemView.findViewById(R.id.tvAnswerOption4);
            answerOption5 = itemView.findViewById(R.id.tvAnswerOption5);
        }
    }

    // Blocks the calling thread for delayMs, except for position 4.
    public void pauseBriefly(final int position) {

        // Position 4, the fifth row, returns at once. The listeners call this on the main thread,
        // so for any other row the onRemove callback is delayed by delayMs, and the tint change
        // just made is not drawn until the sleep ends.
        if (position != 4) {
            try {
                Thread.sleep(delayMs);
            } catch (InterruptedException e) {
                // An interrupt ends the sleep early; the trace is printed and the method returns
                // normally.
                e.printStackTrace();
            }
        }
    }
}
