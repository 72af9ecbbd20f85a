package app.event.rsvp;

import android.content.Context;

import com.lorvarel.SunteckReality.model.EventModel.UpComingPastEvent;

import app.listeners.callbacks.RemoveListener;

import java.util.ArrayList;

/**
 * Event list for past events: the same rows as EventListAdapter2, with the RSVP buttons hidden.
 */
public class EventListAdapter extends EventListAdapter2 {

    public EventListAdapter(Context context, ArrayList<UpComingPastEvent> events, RemoveListener listener) {
        super(context, events, listener, true);
    }
}
