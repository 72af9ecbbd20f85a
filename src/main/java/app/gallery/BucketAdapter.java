/*
 * Shows video buckets as a grid of tiles built in code. onCreateViewHolder makes a tile with a
 * cropped, grey-backed image and a white caption strip along the bottom. onBindViewHolder sets the
 * caption from names and a thumbnail made from the file at the same index of paths. The row count
 * comes from names alone, so paths must stay in step with it. A missing path only leaves the tile
 * blank, because that lookup sits inside the try.
 */
package app.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The video bucket grid: one tile per bucket with the cover video's thumbnail and the bucket name.
 * names and paths are index-aligned lists owned by the fragment.
 */
public class BucketAdapter extends RecyclerView.Adapter<BucketAdapter.BucketHolder> {

    public final List<String> names;
    public final List<String> paths;
    public final Context context;

    public BucketAdapter(List<String> names, List<String> paths, Context context) {
        this.names = names;
        this.paths = paths;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    @Override
    public BucketHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The tile height is a third of the screen width, for example 360 px on a 1080 px wide
        // screen, while its width fills the column.
        int side = context.getResources().getDisplayMetrics().widthPixels / 3;
        FrameLayout tile = new FrameLayout(context);
        tile.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, side));
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setBackgroundColor(Color.DKGRAY);
        tile.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView name = new TextView(context);
        name.setTextColor(Color.WHITE);
        name.setBackgroundColor(0x80000000);
        tile.addView(name, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return new BucketHolder(tile, image, name);
    }

    @Override
    public void onBindViewHolder(BucketHolder holder, int position) {
        holder.name.setText(names.get(position));
        Bitmap thumb = null;
        try {
            // createVideoThumbnail decodes a frame from the video file each time the row is bound.
            // It returns null when no frame can be read.
            thumb = ThumbnailUtils.createVideoThumbnail(paths.get(position), MediaStore.Images.Thumbnails.MINI_KIND);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Setting null when creation failed clears any thumbnail left from the tile's previous
        // row, so a recycled tile shows only its grey background.
        holder.image.setImageBitmap(thumb);
    }

    /** One bucket tile. */
    public static class BucketHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView name;

        public BucketHolder(View itemView, ImageView image, TextView name) {
            super(itemView);
            this.image = image;
            this.name = name;
        }
    }
}
