/*
 * Lists users who answered not going, showing each one's avatar, name and flat. Each row is bound
 * from the NotGoingList entry at its position, with Picasso loading the avatar.
 */
package app.event.rsvp.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.EventModel.NotGoingList;


import com.squareup.picasso.Picasso;
import java.util.ArrayList;

public class NotGoingAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<NotGoingList> notGoingList;

    public NotGoingAdapter(Context context, ArrayList<NotGoingList> notGoingList) {

        this.context = context;
        this.notGoingList = notGoingList;
    }

    /**
     * Caches the three views of one row from the shared user-list layout when the row is created.
     */
    public class NotGoingViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText, flatText;
        public ImageView avatarImage;
        public NotGoingViewHolder(View itemView) {
            super(itemView);
            avatarImage = (ImageView) itemView.findViewById(R.id.mEventUserAvtar);
            nameText = (TextView) itemView.findViewById(R.id.mEventUserName);
            flatText = (TextView) itemView.findViewById(R.id.mEventSocietyFlat);
        }
    }

    @Override
    public int getItemCount() {
        // One row per entry in the list; empty means no rows and no binding.
        return notGoingList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        NotGoingViewHolder holder = (NotGoingViewHolder) viewHolder;
        if (notGoingList.size() != 0) {

            // Picasso loads the getRImg URL into the avatar with a null callback, so no load
            // result is reported to this adapter.
            Picasso.get()
                    .load(notGoingList.get(position).getRImg())
                    .into(holder.avatarImage, null);

            holder.nameText.setText(notGoingList.get(position).getRName());
            holder.flatText.setText(notGoingList.get(position).getRFlat());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params, and attachToRoot is false because RecyclerView adds
        // the inflated row view itself.
        View itemView = LayoutInflater.from(context)
                .inflate(
                        R.layout.admin_liked_show_list
                        , parent
                        , false);
        return new NotGoingAdapter.NotGoingViewHolder(itemView);
    }
}
