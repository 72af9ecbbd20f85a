/*
 * Shows gallery images as cells from the gallery_business_list layout, loading each document URL
 * with Picasso behind a loading placeholder, and opens an ImagePreviewDialog on tap. The adapter
 * itself is the click listener for every image. The row position stored as the view's tag links a
 * tap back to its entry in galleryImages.
 */
package app.convenience.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentManager;

import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.RetailModel.GalleryImage;

import app.attachment.ImagePreviewDialog;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import java.util.ArrayList;

public class GalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    public ArrayList<GalleryImage> galleryImages;
    public FragmentManager fragmentManager;
    public Context context;

    public GalleryAdapter(Context context, ArrayList<GalleryImage> galleryImages, FragmentManager fragmentManager) {
        this.galleryImages = galleryImages;
        this.fragmentManager = fragmentManager;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return galleryImages.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rh, int pos) {
        GalleryViewHolder holder = (GalleryViewHolder) rh;
        // Picasso.get returns the shared instance; the request targets the holder's image with no
        // callback.
        RequestCreator request = Picasso.get().load(galleryImages.get(pos).getDocument());
        request.deferred = true;
        request.placeholder(R.drawable.loading);
        request.into(holder.image,null);
        // onClick reads this tag back as an int to find the entry. It must be set on every bind,
        // because a recycled view still carries the previous row's tag.
        holder.image.setTag(pos);
        holder.image.setOnClickListener(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GalleryViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.gallery_business_list, parent, false));
    }

    @Override
    public void onClick(View v) {
        // Only image views get this listener, and each has an Integer tag from binding.
        final int pos = (int) v.getTag();
        switch (v.getId()) {

            case R.id.mImage:
                ImagePreviewDialog previewDialog = new ImagePreviewDialog();
                Bundle bundle = new Bundle();
                // The dialog receives the position and the image URL under the keys position and
                // imageUrlString.
                bundle.putInt("position", pos);
                bundle.putString("imageUrlString", galleryImages.get(pos).getDocument());
                previewDialog.setArguments(bundle);
                previewDialog.show(fragmentManager, "PreviewDialog");
                break;
        }

    }

    /**
     * Inner holder that finds the mImage view once at creation so binding does not search for it
     * again.
     */
    public class GalleryViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public GalleryViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.mImage);

        }
    }
}
