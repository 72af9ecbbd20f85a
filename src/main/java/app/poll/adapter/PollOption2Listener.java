/*
 * Click handler for a row's second option radio. It checks that radio and unchecks the other
 * three, so PollVoteListener finds a single selection.
 */
package app.poll.adapter;

import android.view.View;

public class PollOption2Listener implements View.OnClickListener {

    public final PollAdapter.PollViewHolder holder;

    public PollOption2Listener(PollAdapter pollAdapter, PollAdapter.PollViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.option1Radio.setChecked(false);
        holder.option2Radio.setChecked(true);
        holder.option3Radio.setChecked(false);
        holder.option4Radio.setChecked(false);
    }

}
