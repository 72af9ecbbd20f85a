/*
 * Lists users who liked an event, showing each one's avatar, name and flat. Rows are bound from
 * the LikedUser entry at their position, with Picasso loading the avatar.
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
import com.lorvarel.SunteckReality.model.EventModel.LikedUser;


import com.squareup.picasso.Picasso;
import java.util.ArrayList;

public class LikedUsersAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<LikedUser> likedUsers;

    public LikedUsersAdapter(Context context, ArrayList<LikedUser> likedUsers) {

        this.context = context;
        this.likedUsers = likedUsers;
    }

    /**
     * Holds the three views of one row, found once at creation so binding only sets values.
     */
    public class LikedUserViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText, flatText;
        public ImageView avatarImage;
        public LikedUserViewHolder(View itemView) {
            super(itemView);
            avatarImage = (ImageView) itemView.findViewById(R.id.mEventUserAvtar);
            nameText = (TextView) itemView.findViewById(R.id.mEventUserName);
            flatText = (TextView) itemView.findViewById(R.id.mEventSocietyFlat);
        }
    }

    @Override
    public int getItemCount() {
        // Every liked user gets a row; with an empty list getItemCount is 0 and nothing binds.
        return likedUsers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LikedUserViewHolder holder = (LikedUserViewHolder) viewHolder;
        if (likedUsers.size() != 0) {

            // The avatar comes from getUserAvatar; a null Picasso callback means no success or
            // failure is reported.
            Picasso.get()
                    .load(likedUsers.get(position).getUserAvatar())
                    .into(holder.avatarImage, null);

            holder.nameText.setText(likedUsers.get(position).getUserName());
            holder.flatText.setText(likedUsers.get(position).getUserFlat());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached, since RecyclerView adds
        // the view itself.
        View itemView = LayoutInflater.from(context)
                .inflate(
                        R.layout.admin_liked_show_list
                        , parent
                        , false);
        return new LikedUserViewHolder(itemView);
    }
}
