/*
 * Handles one card's vote button. It checks the holder's radios in order and calls submitVote with
 * the zero-based index of the first checked radio and the position captured at bind time. If no
 * radio is checked, the click does nothing.
 */
package app.poll.adapter2;

import android.view.View;

public class PollVoteListener implements View.OnClickListener {

    public final PollAdapter adapter;
    public final PollAdapter.PollViewHolder holder;
    public final int position;

    public PollVoteListener(PollAdapter adapter, PollAdapter.PollViewHolder holder, int position) {

        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // The order matters only if several radios were checked; the option listeners leave at
        // most one checked.
        if (holder.option1Radio.isChecked()) {
            PollAdapter.submitVote(adapter, position, 0); // option 1
        }
        else if (holder.option2Radio.isChecked()) {
            PollAdapter.submitVote(adapter, position, 1); // option 2
        }
        else if (holder.option3Radio.isChecked()) {
            PollAdapter.submitVote(adapter, position, 2); // option 3
        }
        else if (holder.option4Radio.isChecked()) {
            PollAdapter.submitVote(adapter, position, 3); // option 4
        }
    }
}
