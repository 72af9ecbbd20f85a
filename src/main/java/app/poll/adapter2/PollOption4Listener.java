/*
 * Handles a click on a card's fourth radio by checking it and unchecking the other three in the
 * same holder, keeping one selection per card.
 */
package app.poll.adapter2;

import android.view.View;

public class PollOption4Listener implements View.OnClickListener {

    public final PollAdapter.PollViewHolder holder;

    public PollOption4Listener(PollAdapter adapter, PollAdapter.PollViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.option1Radio.setChecked(false);
        holder.option2Radio.setChecked(false);
        holder.option3Radio.setChecked(false);
        holder.option4Radio.setChecked(true);
    }
}
