/*
 * Shows a fixed array of category names as rows from the home row layout, each with an icon chosen
 * by its position. Row taps go to a ContactViewHolder built with the given RemoveListener. The
 * array is read directly on every call, so its length sets the row count.
 */
package app.convenience.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.progress.ContactViewHolder;
import app.listeners.callbacks.RemoveListener;

import com.lorvarel.SunteckReality.R;

import app.util.TextHelper;

public class CategoryAdapter extends RecyclerView.Adapter {

    public String[] categories;
    public RemoveListener listener;

    /**
     * The Context argument is not kept; only the array and the listener are stored.
     */
    public CategoryAdapter(String[] categories, Context context, RemoveListener listener) {
        this.categories = categories;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return categories.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder returns a ContactViewHolder for every view
        // type.
        ContactViewHolder holder = (ContactViewHolder) viewHolder;
        final String[] thisCategories = categories;
        ImageView categoryImage = (ImageView) holder.itemView.findViewById(R.id.mImageViewCategory);
        TextView categoryName = (TextView) holder.itemView.findViewById(R.id.mTextViewCategoryName);
        LinearLayout homeItemLayout = (LinearLayout) holder.itemView.findViewById(R.id.mLinearLayoutHomeItem);
        categoryName.setText(thisCategories[position]);
        // The icon follows the position, not the name. Positions 0 to 3 get their own drawables
        // and any later position reuses the grocery one, so a fifth name at index 4 shows the same
        // icon as index 3.
        switch (position) {
            case 0:
                categoryImage.setImageResource(R.drawable.resturant);
                break;
            case 1:
                categoryImage.setImageResource(R.drawable.recharge);
                break;
            case 2:
                categoryImage.setImageResource(R.drawable.ic_services);
                break;
            case 3:
                categoryImage.setImageResource(R.drawable.grocery);
                break;
            default:
                categoryImage.setImageResource(R.drawable.grocery);
                break;
        }
        // The whole row layout forwards taps to the holder, which carries listener.
        homeItemLayout.setOnClickListener(holder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {

        return new ContactViewHolder(TextHelper.inflateLayout(viewGroup,
                R.layout.fragment_home_row,
                viewGroup,
                false), listener);
    }

    /**
     * Each position reports its own view type, so a holder from one position is never recycled
     * into another. With four names there are four types.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    /**
     * Ids equal positions, but they act as stable ids only if setHasStableIds is turned on.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

}
