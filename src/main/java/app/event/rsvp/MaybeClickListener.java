/*
 * Handles a tap on a card's maybe button. It marks maybe as chosen on screen by greying the other
 * two buttons, colouring maybe and showing only its emoji, then asks the adapter to send RSVP code
 * 3 for the stored position.
 */
package app.event.rsvp;

import android.view.View;
import android.widget.TextView;

import com.lorvarel.SunteckReality.R;

import app.util.TextHelper;

public class MaybeClickListener implements View.OnClickListener {
    public final EventListAdapter2 adapter;
    public final EventListAdapter2.EventViewHolder viewHolder;
    /**
     * The index captured when the row was bound, not read again at tap time.
     */
    public final int position;

    public MaybeClickListener(EventListAdapter2 adapter, EventListAdapter2.EventViewHolder viewHolder, int position) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.position = position;
    }

    @Override
    public void onClick(View v) { // mEvent Maybe Button
        TextView goingText = viewHolder.goingButton;
        TextHelper.setTextColorRes(adapter.context, R.color.unselected_edit_Box_login, goingText);

        TextView notGoingText = viewHolder.notGoingButton;
        TextHelper.setTextColorRes(adapter.context, R.color.unselected_edit_Box_login, notGoingText);

        TextView mayBeText = viewHolder.mayBeButton;
        TextHelper.setTextColorRes(adapter.context, R.color.primary, mayBeText);

        viewHolder.goingEmoji.setVisibility(View.GONE);
        viewHolder.notGoingEmoji.setVisibility(View.GONE);
        viewHolder.mayBeEmoji.setVisibility(View.VISIBLE);
        // Runs after the screen is updated, so the highlight shows even when sendRsvp sends
        // nothing. The event's own flags are not changed here, so a later bind redraws from them.
        adapter.sendRsvp(3, position);
    }
}
