/*
 * Shows support staff categories as selectable cards, each with a Glide-loaded icon and a name,
 * inflated from support_staff_category_child. It works as the service provider list does.
 * selectedPosition decides which single row gets the border and tick image, and taps on the card
 * report the holder's adapter position to the RemoveListener. The caller must set selectedPosition
 * and notify the adapter for the highlight to move.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.expectedVisitor.VisitorSupportCategory.SupportStaffCategory;


import app.listeners.callbacks.RemoveListener;

import java.util.ArrayList;

public class SupportStaffCategoryAdapter extends RecyclerView.Adapter<SupportStaffCategoryAdapter.SupportStaffCategoryViewHolder> {

    public ArrayList<SupportStaffCategory> categories;
    public Context context;
    public RemoveListener itemListener;
    /**
     * Starts at -1, which no adapter position equals, so no card is selected at first. Any value
     * outside 0 to getItemCount()-1 likewise leaves every card unselected.
     */
    public int selectedPosition = -1;

    public SupportStaffCategoryAdapter(Context context, RemoveListener itemListener, ArrayList<SupportStaffCategory> categories) {
        this.context = context;
        this.itemListener = itemListener;
        this.categories = categories;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SupportStaffCategoryViewHolder supportStaffCategoryViewHolder, int position) {
        // A null or empty icon URL skips loading and goes to the else branch.
        if (categories.get(position).getIconUrl() != null && !categories.get(position).getIconUrl().equals("")) {
            // Icons are cached on disk in original and transformed form and show the loading
            // drawable until ready. CENTER_INSIDE downsampling scales large images down to fit
            // without cropping.
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.loading);
            BaseRequestOptions scaledOptions = options.optionalTransform(DownsampleStrategy.CENTER_INSIDE, new CenterInside());
            // Auto-clone makes the later priority call work on a copy, leaving scaledOptions as it
            // was.
            scaledOptions.isAutoCloneEnabled = true;
            // The cast works only if optionalTransform returns a RequestOptions instance; otherwise it throws
            // ClassCastException.
            options = ((RequestOptions) scaledOptions).priority(Priority.HIGH);
            RequestBuilder requestBuilder = Glide.with(context).asDrawable();
            // Setting model and isModelSet has the effect of load(iconUrl); without the flag,
            // into() would throw because no model was loaded.
            requestBuilder.model = categories.get(position).getIconUrl();   // image url
            requestBuilder.isModelSet = true;
            requestBuilder.apply(options).into(supportStaffCategoryViewHolder.categoryImage);  // imageview object
        } else {
            // Clearing the pending load and setting the image in this branch too stops a recycled
            // holder from showing a stale icon.
            Glide.with(context).clear(supportStaffCategoryViewHolder.categoryImage);
            supportStaffCategoryViewHolder.categoryImage.setImageResource(R.drawable.loading);
        }
        //if item is selected then, set the border background of the card.
        if (selectedPosition == position) {
            // Only the row whose position equals selectedPosition shows the border and tick. All
            // others are reset in the else branch, which matters because holders are reused.
            supportStaffCategoryViewHolder.categoryCard.setBackground(context.getResources().getDrawable((R.drawable.border)));
            supportStaffCategoryViewHolder.selectedImage.setVisibility(View.VISIBLE);
        } else {
            // Set the default background
            supportStaffCategoryViewHolder.selectedImage.setVisibility(View.GONE);
            supportStaffCategoryViewHolder.categoryCard.setBackground(context.getResources().getDrawable(R.drawable.no_border));
        }
        // A null name is accepted by setText and shows as empty text.
        supportStaffCategoryViewHolder.categoryName.setText(categories.get(position).getName());
    }

    @NonNull
    @Override
    public SupportStaffCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is still
        // passed so the layout's params are applied.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.support_staff_category_child, viewGroup, false);
        return new SupportStaffCategoryViewHolder(v, itemListener);
    }

    public class SupportStaffCategoryViewHolder extends RecyclerView.ViewHolder {

        public RemoveListener itemListener;
        public CardView categoryCard;
        public ImageView categoryImage, selectedImage;
        public TextView categoryName;

        public SupportStaffCategoryViewHolder(View view, RemoveListener itemListener) {
            super(view);
            this.itemListener = itemListener;
            categoryCard = view.findViewById(R.id.mImageHelpdeskCategory);
            categoryImage = view.findViewById(R.id.mCategoryImage);
            categoryName = view.findViewById(R.id.mTxtImageCategoryName);
            selectedImage = view.findViewById(R.id.selectedImageCategory);

            categoryCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when tapped, not when bound, so it follows moves. It is
                    // RecyclerView.NO_POSITION (-1) while the row is being removed.
                    itemListener.onRemove(v, getAdapterPosition());
                }
            });
        }
    }
}
