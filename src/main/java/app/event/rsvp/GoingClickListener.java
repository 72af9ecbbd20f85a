/*
 * Marks the Going choice on one event row and sends it. onClick colours the Going label with the
 * primary colour and the other two labels grey, then shows only the Going emoji. Last, it calls
 * the adapter's sendRsvp with 1 and the stored position.
 */
package app.event.rsvp;

import android.view.View;
import android.widget.TextView;

import com.lorvarel.SunteckReality.R;

import app.util.TextHelper;

/**
 * Click handler for one event row's Going button (RSVP 1). It keeps the holder and the
 * adapter position captured when the row was bound.
 */
public class GoingClickListener implements View.OnClickListener {
    public final EventListAdapter2 adapter;
    public final EventListAdapter2.EventViewHolder viewHolder;
    /**
     * The adapter position recorded when the row was bound. sendRsvp receives this value, not the
     * holder's current position.
     */
    public final int position;

    public GoingClickListener(EventListAdapter2 adapter, EventListAdapter2.EventViewHolder viewHolder, int position) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        TextView goingText = viewHolder.goingButton;
        TextHelper.setTextColorRes(adapter.context, R.color.primary, goingText);

        TextView notGoingText = viewHolder.notGoingButton;
        TextHelper.setTextColorRes(adapter.context, R.color.unselected_edit_Box_login, notGoingText);

        TextView mayBeText = viewHolder.mayBeButton;
        TextHelper.setTextColorRes(adapter.context, R.color.unselected_edit_Box_login, mayBeText);

        viewHolder.goingEmoji.setVisibility(View.VISIBLE);
        viewHolder.notGoingEmoji.setVisibility(View.GONE);
        viewHolder.mayBeEmoji.setVisibility(View.GONE);
        // The row's look is changed before sendRsvp is called, so the choice shows at once.
        adapter.sendRsvp(1, position);
    }
}
