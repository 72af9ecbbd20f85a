/*
 * Lists users marked as going, showing each one's avatar, name and flat in a shared row layout.
 * Each row is bound from the GoingList entry at its position, with Picasso loading the avatar.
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
import com.lorvarel.SunteckReality.model.EventModel.GoingList;


import com.squareup.picasso.Picasso;
import java.util.ArrayList;

public class GoingAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<GoingList> goingList;

    public GoingAdapter(Context context, ArrayList<GoingList> goingList) {

        this.context = context;
        this.goingList = goingList;
    }

    /**
     * Holds the avatar, name and flat views of one row, found once when the row is created.
     */
    public class GoingViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText, flatText;
        public ImageView avatarImage;
        public GoingViewHolder(View itemView) {
            super(itemView);
            avatarImage = (ImageView) itemView.findViewById(R.id.mEventUserAvtar);
            nameText = (TextView) itemView.findViewById(R.id.mEventUserName);
            flatText = (TextView) itemView.findViewById(R.id.mEventSocietyFlat);
        }
    }

    @Override
    public int getItemCount() {
        // One row per entry; an empty list shows nothing.
        return goingList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        GoingViewHolder holder = (GoingViewHolder) viewHolder;
        if (goingList.size() != 0) {

            // Picasso loads the image URL into the avatar with a null callback, so no load result
            // is reported. A reused row gets the new request in place of the old one.
            Picasso.get()
                    .load(goingList.get(position).getRImg())
                    .into(holder.avatarImage, null);

            holder.nameText.setText(goingList.get(position).getRName());
            holder.flatText.setText(goingList.get(position).getRFlat());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is shared with the other user lists, so the same view ids serve for going
        // users.
        View itemView = LayoutInflater.from(context)
                .inflate(
                        R.layout.admin_liked_show_list
                        , parent
                        , false);
        return new GoingViewHolder(itemView);
    }

}
