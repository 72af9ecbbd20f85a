/*
 * Handles a click on a card's first radio by checking it and unchecking the other three in the
 * same holder, so at most one option stays selected per card.
 */
package app.poll.adapter2;

import android.view.View;

public class PollOption1Listener implements View.OnClickListener {

    public final PollAdapter.PollViewHolder holder;

    public PollOption1Listener(PollAdapter adapter, PollAdapter.PollViewHolder holder) {

        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.option1Radio.setChecked(true);
        holder.option2Radio.setChecked(false);
        holder.option3Radio.setChecked(false);
        holder.option4Radio.setChecked(false);
    }
}
