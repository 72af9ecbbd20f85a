/*
 * Lists delivery service providers as selectable cards, each with a Glide-loaded icon and the
 * provider's name. Selection is held only in selectedPosition. The matching row gets the border
 * background and the tick image, and every other row gets no_border with the tick hidden. Card
 * taps go to the RemoveListener with the holder's adapter position. Nothing here changes
 * selectedPosition, so the caller has to set it and notify the adapter for rows to rebind.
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
import com.lorvarel.SunteckReality.model.expectedVisitor.ServiceProviders.DeliveryServiceProvider;


import app.listeners.callbacks.RemoveListener;

import java.util.ArrayList;

public class ServiceProviderAdapter extends RecyclerView.Adapter<ServiceProviderAdapter.ServiceProviderViewHolder> {

    public Context context;
    public ArrayList<DeliveryServiceProvider> providers;
    public RemoveListener itemListener;
    /**
     * -1 matches no row, since adapter positions start at 0, so nothing is highlighted until the
     * caller sets a position.
     */
    public int selectedPosition = -1;

    public ServiceProviderAdapter(Context context, RemoveListener itemListener, ArrayList<DeliveryServiceProvider> providers) {
        this.context = context;
        this.itemListener = itemListener;
        this.providers = providers;
    }

    @Override
    public int getItemCount() {
        return providers.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ServiceProviderViewHolder serviceProviderViewHolder, int position) {

        // Both a null and an empty icon URL fall to the else branch.
        if (providers.get(position).getIconUrl() != null && !providers.get(position).getIconUrl().equals("")) {
            // These options cache both source and transformed images on disk and show the loading
            // drawable while fetching. CENTER_INSIDE shrinks a large icon to fit the view without
            // cropping and does not enlarge small ones.
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.loading);
            BaseRequestOptions scaledOptions = options.optionalTransform(DownsampleStrategy.CENTER_INSIDE, new CenterInside());
            // With auto-clone on, the priority call below changes a copy of these options rather
            // than this instance.
            scaledOptions.isAutoCloneEnabled = true;
            // This cast needs optionalTransform to return a RequestOptions at runtime; if it doesn't, it throws
            // ClassCastException.
            options = ((RequestOptions) scaledOptions).priority(Priority.HIGH);
            RequestBuilder requestBuilder = Glide.with(context).asDrawable();
            // Writing model and isModelSet directly does what load(url) would; into() throws
            // unless the model is flagged as set.
            requestBuilder.model = providers.get(position).getIconUrl();   // image url
            requestBuilder.isModelSet = true;
            requestBuilder.apply(options).into(serviceProviderViewHolder.categoryImage);  // imageview object
        } else {
            // The pending load is cleared and the image replaced, so a recycled holder never shows
            // the previous provider's icon.
            Glide.with(context).clear(serviceProviderViewHolder.categoryImage);
            serviceProviderViewHolder.categoryImage.setImageResource(R.drawable.loading);
        }
        //if item is selected then, set the border background of the card.
        if (selectedPosition == position) {
            // Set the background to show the selected state
            serviceProviderViewHolder.categoryCard.setBackground(context.getResources().getDrawable((R.drawable.border)));
            serviceProviderViewHolder.selectedImage.setVisibility(View.VISIBLE);
        } else {
            // Set the default background
            serviceProviderViewHolder.selectedImage.setVisibility(View.GONE);
            serviceProviderViewHolder.categoryCard.setBackground(context.getResources().getDrawable((R.drawable.no_border)));
        }
        // The name is set on every bind, so a reused card always shows its current provider's
        // name.
        serviceProviderViewHolder.categoryName.setText(providers.get(position).getName());
    }

    @NonNull
    @Override
    public ServiceProviderViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout's params apply.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.service_provider_child, viewGroup, false);
        return new ServiceProviderViewHolder(v, itemListener);
    }

    public class ServiceProviderViewHolder extends RecyclerView.ViewHolder {

        public RemoveListener itemListener;
        public CardView categoryCard;
        public ImageView categoryImage, selectedImage;
        public TextView categoryName;

        public ServiceProviderViewHolder(View view, RemoveListener itemListener) {
            super(view);
            this.itemListener = itemListener;
            categoryCard = view.findViewById(R.id.mImageServiceCategory);
            categoryImage = view.findViewById(R.id.mCategoryImage);
            categoryName = view.findViewById(R.id.mTxtImageCategoryName);
            selectedImage = view.findViewById(R.id.selectedImageCategory);

            categoryCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time. It is RecyclerView.NO_POSITION (-1) while
                    // the row is being removed, and that value is passed on unchanged.
                    itemListener.onRemove(v, getAdapterPosition());
                }
            });
        }
    }
}
