/*
 * Vote-button handler. It checks the row's radios in order from first to fourth and calls
 * PollAdapter.submitVote with the stored poll position and the zero-based index of the first
 * checked one. Nothing is sent when none is checked.
 */
package app.poll.adapter;

import android.view.View;

public class PollVoteListener implements View.OnClickListener {

    /**
     * Holds the adapter position of the poll bound when the listener was made, and is passed as
     * submitVote's position argument.
     */
    public final int optionIndex;
    public final PollAdapter.PollViewHolder holder;
    public final PollAdapter adapter;

    public PollVoteListener(PollAdapter pollAdapter, PollAdapter.PollViewHolder holder, int optionIndex) {
        this.adapter = pollAdapter;
        this.holder = holder;
        this.optionIndex = optionIndex;
    }

    @Override
    public void onClick(View v) {
        if (holder.option1Radio.isChecked()) {
            PollAdapter.submitVote(adapter, optionIndex, 0);
        } else if (holder.option2Radio.isChecked()) {
            PollAdapter.submitVote(adapter, optionIndex, 1);
        } else if (holder.option3Radio.isChecked()) {
            PollAdapter.submitVote(adapter, optionIndex, 2);
        } else if (holder.option4Radio.isChecked()) {
            PollAdapter.submitVote(adapter, optionIndex, 3);
        }
    }

}
