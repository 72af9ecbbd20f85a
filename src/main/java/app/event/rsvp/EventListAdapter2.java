/*
 * Binds a list of events into RecyclerView cards and posts a user's RSVP choice to the server.
 * onCreateViewHolder inflates one card per row, and EventViewHolder caches its views and the RSVP
 * buttons' original text colours. onBindViewHolder fills the card from the UpComingPastEvent at
 * that position: time, date, shared or rejected state, likes, up to four attendee avatars and the
 * current RSVP highlight. It also gives each RSVP button a listener holding this adapter, the
 * holder and the position. Those listeners call back into sendRsvp, which posts the choice through
 * NetworkManager with this adapter as both result callbacks.
 */
package app.event.rsvp;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.EventModel.GoingList;
import com.lorvarel.SunteckReality.model.EventModel.UpComingPastEvent;


import app.listeners.callbacks.RemoveListener;
import app.network.NetworkManager;
import app.photo.AppUtils;
import app.prefs.AppPrefs;
import app.util.TextHelper;

import com.squareup.picasso.Picasso;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class EventListAdapter2 extends RecyclerView.Adapter implements Response.ErrorListener, Response.Listener {

    public Context context;
    public ArrayList<UpComingPastEvent> events;
    public RemoveListener listener;
    /**
     * Supplies the key appended to the RSVP URL and the user_society_id sent in the request body.
     */
    public AppPrefs session;
    public NetworkManager requestManager;
    /**
     * When true, onBindViewHolder hides the whole RSVP button row on every card, so the button
     * listeners are set but cannot be reached.
     */
    public boolean hideButtons;

    public EventListAdapter2(Context context,
                             ArrayList<UpComingPastEvent> events,
                             RemoveListener listener,
                             boolean hideButtons) {

        this.context = context;
        this.events = events;
        this.hideButtons = hideButtons;
        this.listener = listener;
        session = new AppPrefs(context);
        requestManager = NetworkManager.getInstance(context);
    }

    /**
     * Looks up every view of one card once so each bind only sets values. Card taps go to the
     * RemoveListener given to the adapter.
     */
    public class EventViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public CardView cardView;
        public TextView statusText, totalLikesText, goingLayoutText, timeText, dateText, descriptionText, goingCountText, goingButton, notGoingButton, mayBeButton;
        public ImageView goingImageOne, goingImageTwo, goingImageThree, goingImageFour, likeImage, goingEmoji, notGoingEmoji, mayBeEmoji;
        public RemoveListener clickListener;
        public RelativeLayout goingLayout;
        public LinearLayout goingButtonLayout;
        /**
         * Colours read from the freshly inflated buttons, before any highlight. Each bind restores
         * them so a reused holder does not keep another choice's colour.
         */
        private ColorStateList defaultGoingColors, defaultNotGoingColors, defaultMayBeColors;

        public EventViewHolder(View itemView, RemoveListener clickListener) {
            super(itemView);

            this.clickListener = clickListener;
            cardView = (CardView) itemView.findViewById(R.id.mEventCardView);

            timeText = (TextView) itemView.findViewById(R.id.mEventTime);
            dateText = (TextView) itemView.findViewById(R.id.mEventInCalenderDate);
            descriptionText = (TextView) itemView.findViewById(R.id.mEventDescription);
            TextView titleText = (TextView) itemView.findViewById(R.id.mEventTitle);

            totalLikesText = (TextView) itemView.findViewById(R.id.mEventTotallikes);
            goingCountText = (TextView) itemView.findViewById(R.id.mEventNoOfGoingCount);
            statusText = (TextView) itemView.findViewById(R.id.mEventStatus);
            likeImage = (ImageView) itemView.findViewById(R.id.mEventLikeImageView);

            goingImageOne = (ImageView) itemView.findViewById(R.id.mEventGoingOne);
            goingImageTwo = (ImageView) itemView.findViewById(R.id.mEventGoingTwo);
            goingImageThree = (ImageView) itemView.findViewById(R.id.mEventGoingThree);
            goingImageFour = (ImageView) itemView.findViewById(R.id.mEventGoingFour);
            goingLayout = (RelativeLayout) itemView.findViewById(R.id.mEventGoingLayout);
            goingLayoutText = (TextView) itemView.findViewById(R.id.mEventGoingLayoutTXT);
            goingButtonLayout = (LinearLayout) itemView.findViewById(R.id.mEventGoingButtonLayout);

            goingButton = (TextView) itemView.findViewById(R.id.mEventGoing);
            notGoingButton = (TextView) itemView.findViewById(R.id.mEventNotGoing);
            mayBeButton = (TextView) itemView.findViewById(R.id.mEventMayBe);
            defaultGoingColors = goingButton.getTextColors();
            defaultNotGoingColors = notGoingButton.getTextColors();
            defaultMayBeColors = mayBeButton.getTextColors();

            goingEmoji = (ImageView) itemView.findViewById(R.id.mEventGoingEmoji);
            notGoingEmoji = (ImageView) itemView.findViewById(R.id.mEventGoingNotEmoji);
            mayBeEmoji = (ImageView) itemView.findViewById(R.id.mEventMeyBeEmoji);

            // Only the card is wired here. The RSVP buttons get listeners in onBindViewHolder
            // because those listeners need the row's position.
            cardView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition is read at tap time, so it reflects the row's current place. It
            // can be RecyclerView.NO_POSITION (-1) while the adapter is being updated.
            clickListener.onRemove(v, getAdapterPosition());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so RecyclerView only reuses a holder for the
        // position it was created for, and onCreateViewHolder runs once per position.
        return position;

    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes if the list is reordered.
        return position;
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        EventViewHolder holder = (EventViewHolder) viewHolder;
        // With an empty list getItemCount is 0 and no bind happens, so this check only guards the
        // list changing underneath.
        if (events.size() != 0) {

            if (hideButtons)
                holder.goingButtonLayout.setVisibility(View.GONE);
            else
                holder.goingButtonLayout.setVisibility(View.VISIBLE);

            holder.timeText.setText(AppUtils.formatTimeOfDaySafe(events.get(position).getFromTime()));
            holder.dateText.setText(AppUtils.formatShortDate(events.get(position).getFromTime()));

            // A shared value of 1 or more gives the shared colour and SHARED, and 0 gives GENERAL.
            // A negative value matches neither branch and leaves whatever the card showed before.
            if (events.get(position).getShared() >= 1) {
                holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.event_background_shared));
                holder.statusText.setText("SHARED");

            } else if (events.get(position).getShared() == 0) {
                holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.event_background_unshared));
                holder.statusText.setText("GENERAL");
            }

            // Runs after the shared check, so a rejected event shows REJECTED over SHARED or
            // GENERAL. The match on "Rejected" is case-sensitive.
            if (events.get(position).getStatus() != null && events.get(position).getStatus().equals("Rejected")) {
                holder.cardView.setBackgroundResource(R.drawable.event_rejected_background);
                TextView statusText = holder.statusText;
                TextHelper.setBackgroundRes(context, R.drawable.border_filled_red, statusText);
                holder.statusText.setText("REJECTED");
            }

            holder.descriptionText.setText(events.get(position).getEventName());
            // Turns the like count into a String before setText. An int passed straight to setText
            // would be read as a resource id.
            holder.totalLikesText.setText(TextHelper.newBuilderFrom("").append(events.get(position).getTotalLikes()).toString());

            if (events.get(position).getIsLiked())
                holder.likeImage.setImageResource(R.drawable.like_active);
            else
                holder.likeImage.setImageResource(R.drawable.like_inactive);

            // With no attendees the avatar block is hidden and only the text view shows,
            // presumably a placeholder message.
            if (events.get(position).getGoingArrayList().size() != 0) {
                holder.goingLayout.setVisibility(View.VISIBLE);
                holder.goingLayoutText.setVisibility(View.GONE);

                // Four avatars are drawn at most and the rest are counted: with 6 attendees the
                // badge reads "+2", and with 4 or fewer it is hidden.
                if (events.get(position).getGoingArrayList().size() > 4) {
                    String extraCount = String.valueOf(events.get(position).getGoingArrayList().size() - 4);
                    holder.goingCountText.setVisibility(View.VISIBLE);
                    holder.goingCountText.setText("+" + extraCount);
                } else holder.goingCountText.setVisibility(View.GONE);

                // Slot n is shown only when at least n attendees exist. With 2 attendees slots one
                // and two load images and slots three and four are hidden.
                if (events.get(position).getGoingArrayList().size() >= 1) {
                    holder.goingImageOne.setVisibility(View.VISIBLE);
                    // The list element is cast to GoingList to reach getRImg. The null callback
                    // means Picasso reports no load result.
                    Picasso.get()
                            .load(((GoingList) events.get(position).getGoingArrayList()
                                    .get(0))
                                    .getRImg())
                            .into(holder.goingImageOne, null);

                } else holder.goingImageOne.setVisibility(View.GONE);

                if (events.get(position).getGoingArrayList().size() >= 2) {
                    holder.goingImageTwo.setVisibility(View.VISIBLE);
                    Picasso.get()
                            .load(((GoingList) events.get(position).getGoingArrayList()
                                    .get(1))
                                    .getRImg())
                            .into(holder.goingImageTwo, null);

                } else holder.goingImageTwo.setVisibility(View.GONE);

                if (events.get(position).getGoingArrayList().size() >= 3) {
                    holder.goingImageThree.setVisibility(View.VISIBLE);
                    Picasso.get()
                            .load(((GoingList) events.get(position).getGoingArrayList()
                                    .get(2))
                                    .getRImg())
                            .into(holder.goingImageThree, null);

                } else holder.goingImageThree.setVisibility(View.GONE);

                if (events.get(position).getGoingArrayList().size() >= 4) {
                    holder.goingImageFour.setVisibility(View.VISIBLE);
                    Picasso.get()
                            .load(((GoingList) events.get(position).getGoingArrayList()
                                    .get(3))
                                    .getRImg())
                            .into(holder.goingImageFour, null);

                } else holder.goingImageFour.setVisibility(View.GONE);

            } else {
                holder.goingLayout.setVisibility(View.GONE);
                holder.goingLayoutText.setVisibility(View.VISIBLE);
            }

            // setOnClickListener also makes a button clickable again, so it must run before the
            // branches below disable the highlighted button. Otherwise a disabled button would
            // stay disabled.
            holder.goingButton.setOnClickListener(new GoingClickListener(this, holder, position));
            holder.notGoingButton.setOnClickListener(new NotGoingClickListener(this, holder, position));
            holder.mayBeButton.setOnClickListener(new MaybeClickListener(this, holder, position));

            // Resets all three buttons and emojis before any highlight, since the listeners change
            // these views directly and the holder keeps those changes.
            holder.goingButton.setTextColor(holder.defaultGoingColors);
            holder.notGoingButton.setTextColor(holder.defaultNotGoingColors);
            holder.mayBeButton.setTextColor(holder.defaultMayBeColors);
            holder.goingEmoji.setVisibility(View.GONE);
            holder.notGoingEmoji.setVisibility(View.GONE);
            holder.mayBeEmoji.setVisibility(View.GONE);

            // Only the first flag set is highlighted, checked in the order going, not going,
            // maybe. In each branch the highlighted button is made unclickable.
            if (events.get(position).getGoing() == 1) {
                TextView goingText = holder.goingButton;
                TextHelper.setTextColorRes(context, R.color.green, goingText);
                holder.goingEmoji.setVisibility(View.VISIBLE);
                holder.goingButton.setClickable(false);

            } else if (events.get(position).getNotGoing() == 1) {
                TextView notGoingText = holder.notGoingButton;
                TextHelper.setTextColorRes(context, R.color.red, notGoingText);
                holder.notGoingEmoji.setVisibility(View.VISIBLE);
                holder.notGoingButton.setClickable(false);

            } else if (events.get(position).getMaybe() == 1) {
                TextView mayBeText = holder.mayBeButton;
                TextHelper.setTextColorRes(context, R.color.primary, mayBeText);
                holder.mayBeEmoji.setVisibility(View.VISIBLE);
                holder.mayBeButton.setClickable(false);
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The parent is passed so the card gets correct layout params. attachToRoot is false
        // because RecyclerView adds the view itself.
        View itemView = LayoutInflater.from(context)
                .inflate(
                        R.layout.event_constraint_view
                        , parent
                        , false);
        return new EventViewHolder(itemView, listener);
    }

    /**
     * rsvp is the code sent to the server; MaybeClickListener sends 3. When AppHelper.isNetworkAvailable(context) is
     * false, nothing is sent and a connection-error toast is shown.
     */
    public void sendRsvp(int rsvp, int position) {
        if (AppHelper.isNetworkAvailable(context)) {
            // The token query parameter ends with the key TextHelper.appendKey takes from the
            // session.
            String url = TextHelper.appendKey(session, TextHelper.newBuilderFrom("https://portal.example/event_rsvps.json?token="));
            JSONObject postObject = new JSONObject();

            try {
                // The event is read at the given position when the request is built. If a put
                // fails, the trace is printed and the request is still sent with the fields
                // already added.
                postObject.put("event_id", events.get(position).getId());
                postObject.put("rsvp", rsvp);
                postObject.put("user_society_id", session.getUserSocietyId());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // This adapter is passed as both callbacks, so onResponse and onErrorResponse below receive the outcome.
            requestManager.sendJsonRequest("RSVP", 1, url, postObject,
                    this, this);
        } else {
            TextHelper.toastResource(context, R.string.internet_connection_error, context);
        }
    }

    @Override
    public void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        jsonObject.toString();
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }

}
