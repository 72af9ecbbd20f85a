/*
 * RecyclerView adapter for the home grid, with one tile per string in items. Binding writes that
 * string as the tile label and picks the icon by matching the exact string against a fixed set of
 * labels, several of which share one icon. Clicks on the tile layout go to the ContactViewHolder,
 * which was created with the adapter's RemoveListener. Item ids and view types both equal the
 * position, so every position is its own view type.
 */
package app.home.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvarel.SunteckReality.R;

import app.listeners.callbacks.RemoveListener;
import app.progress.ContactViewHolder;
import app.util.TextHelper;

public class HomeGridAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * Handed to each ContactViewHolder when it is created; reassigning this field later reaches
     * only holders created afterward.
     */
    public RemoveListener callback;
    /**
     * Kept by reference; its length is the item count, and each entry is both the label and the
     * key that selects the icon.
     */
    public String[] items;

    public HomeGridAdapter(String[] items, RemoveListener callback, Context context) {
        this.items = items;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder only ever creates ContactViewHolder
        // instances.
        ContactViewHolder viewHolder = (ContactViewHolder) holder;

        String text = items[position];
        Context context = this.context;
        // The three views are looked up on every bind rather than cached in the holder.
        ImageView imageView = (ImageView) ((ContactViewHolder) viewHolder).itemView.findViewById(R.id.mImageViewCategory);
        TextView textView = (TextView) ((ContactViewHolder) viewHolder).itemView.findViewById(R.id.mTextViewCategoryName);
        LinearLayout homeItemLayout = (LinearLayout) ((ContactViewHolder) viewHolder).itemView.findViewById(R.id.mLinearLayoutHomeItem);
        context.getSharedPreferences("LORVAREL_PREFS", Context.MODE_PRIVATE).edit();
        textView.setText(text);

        // Matching is exact and case-sensitive. A label not listed here sets no icon, so the
        // ImageView keeps what it already shows, which is the layout default on a new holder. For
        // example, "Committee" and "Account Book" both get ic_bills.
        switch (text) {
            case "Other Projects":
                imageView.setImageResource(R.drawable.ic_other_projects);
                break;

            case "About RDII":
            case "My Community":
                imageView.setImageResource(R.drawable.ic_about_complex);
                break;

            case "About Us":
                imageView.setImageResource(R.drawable.ic_about);
                break;

            case "Concierge Services":
                imageView.setImageResource(R.drawable.ic_services);
                break;

            case "My Helpdesk":
                imageView.setImageResource(R.drawable.ic_helpdesk);
                break;
            case "Notice Board":
                imageView.setImageResource(R.drawable.ic_notice);
                break;

            case "Groups":
            case "Committee":
            case "Account Book":
                imageView.setImageResource(R.drawable.ic_bills);
                break;

            case "Construction Updates":
                imageView.setImageResource(R.drawable.ic_construction_updates);
                break;

            case "My Events":
                imageView.setImageResource(R.drawable.ic_events);
                break;
            case "My Opinion":
                imageView.setImageResource(R.drawable.ic_polls);
                break;

            case "Convenience":
                imageView.setImageResource(R.drawable.ic_convenience);
                break;

            case "My Club":
            case "Down Town":
                imageView.setImageResource(R.drawable.ic_club);
                break;

            case "F&B":
                imageView.setImageResource(R.drawable.resturant);
                break;
            case "My Guests":
                imageView.setImageResource(R.drawable.ic_visitors);
                break;

            case "My Directory":
                imageView.setImageResource(R.drawable.ic_quick_call);
                break;

            case "Fitouts":
                imageView.setImageResource(R.drawable.ic_torvolin);
                break;

            case "Admin":
                imageView.setImageResource(R.drawable.ic_admin);
                break;

            case "My Flat":
                imageView.setImageResource(R.drawable.my_flat);
                break;

            case "Offers":
                imageView.setImageResource(R.drawable.ic_offers1);
                break;

        }
        // The whole tile forwards clicks to its ContactViewHolder, which carries the callback.
        homeItemLayout.setOnClickListener(viewHolder);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = TextHelper.inflateLayout(parent, R.layout.fragment_home_row, parent, false);
        return new ContactViewHolder(view, callback);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it follows a tile's place in the array rather than its
        // label.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Because the view type is the position, RecyclerView reuses a holder only for the same
        // position. onCreateViewHolder ignores viewType, so every type inflates the same layout.
        return position;
    }
}
