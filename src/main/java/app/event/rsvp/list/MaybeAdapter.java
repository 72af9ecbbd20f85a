/*
 * Lists users who answered maybe, showing each one's avatar, name and flat. Rows are bound from
 * the MaybeList entry at their position, with Picasso loading the avatar.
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
import com.lorvarel.SunteckReality.model.EventModel.MaybeList;


import com.squareup.picasso.Picasso;
import java.util.ArrayList;

public class MaybeAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<MaybeList> maybeList;

    public MaybeAdapter(Context context, ArrayList<MaybeList> maybeList) {

        this.context = context;
        this.maybeList = maybeList;
    }

    /**
     * Finds the avatar, name and flat views once per row, in the layout shared with the other user
     * lists.
     */
    public class MaybeViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText, flatText;
        public ImageView avatarImage;
        public MaybeViewHolder(View itemView) {
            super(itemView);
            avatarImage = (ImageView) itemView.findViewById(R.id.mEventUserAvtar);
            nameText = (TextView) itemView.findViewById(R.id.mEventUserName);
            flatText = (TextView) itemView.findViewById(R.id.mEventSocietyFlat);
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the list size, so the list must not be null.
        return maybeList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MaybeViewHolder holder = (MaybeViewHolder) viewHolder;
        if (maybeList.size() != 0) {

            // The image URL comes from getRImg and loads into the avatar; the null callback means
            // Picasso reports nothing back.
            Picasso.get()
                    .load(maybeList.get(position).getRImg())
                    .into(holder.avatarImage, null);

            holder.nameText.setText(maybeList.get(position).getRName());
            holder.flatText.setText(maybeList.get(position).getRFlat());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row view itself.
        View itemView = LayoutInflater.from(context)
                .inflate(
                        R.layout.admin_liked_show_list
                        , parent
                        , false);
        return new MaybeAdapter.MaybeViewHolder(itemView);
    }

}
