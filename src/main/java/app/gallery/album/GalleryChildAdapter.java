/*
 * Shows one album's gallery items in a grid. Some items are read from local files and uploaded,
 * and the rest are loaded by URL. For each row, onBindViewHolder picks the display path from the
 * item's flags. A flagged item is decoded from its path with its EXIF rotation applied, and if it
 * is also marked visible it is uploaded through AlbumUploadTask; any other item gets a cached
 * remote load. The host activity's inSelectionMode decides whether a tap reports the item or
 * toggles its checkbox. When multi-select is off, onItemChecked keeps a single selection before
 * passing the event on.
 */
package app.gallery.album;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lorvarel.SunteckReality.R;

import app.listeners.callbacks.JsonItemListener;
import app.photo.ProgressImageLoader;
import app.prefs.AppPrefs;
import app.util.TextHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class GalleryChildAdapter extends RecyclerView.Adapter implements AlbumViewHolder.OnItemCheckListener
{

    /**
     * Held by reference with the caller, and onItemChecked changes the selected and position
     * fields of these entries in place.
     */
    public ArrayList<SelectableGallery> items;
    public Context context;
    public AlbumViewHolder.OnItemCheckListener listener;
    /**
     * Fixed at construction: when false, onItemChecked allows only one selection and
     * getItemViewType returns 1.
     */
    public boolean isMultiSelect = false;
    public int albumId;
    public com.lorvarel.SunteckReality.ResidentUser.Gallery.activity.GallaryAlbumItemActivity activity;
    public AppPrefs sessionStore;

    public JsonItemListener itemListener;


    public GalleryChildAdapter(Context context, AlbumViewHolder.OnItemCheckListener listener,
                               JsonItemListener itemListener, ArrayList<SelectableGallery> items,
                               boolean isMultiSelect, int albumId)
    {
        this.context = context;
        this.listener = listener;
        this.itemListener = itemListener;
        this.isMultiSelect = isMultiSelect;
        this.albumId = albumId;
        // Supplies the session token that uploadFile sends with every upload.
        sessionStore = new AppPrefs(context);

        this.items = items;
        // The cast requires the Context to be that album activity, and any other Context throws
        // ClassCastException here; binding later reads its inSelectionMode flag.
        activity = (com.lorvarel.SunteckReality.ResidentUser.Gallery.activity.GallaryAlbumItemActivity) context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        try {
            final AlbumViewHolder albumHolder = (AlbumViewHolder) holder;
            // fails on a missing url, so such an item is left unbound
            items.get(position).getUrl().length();
            final SelectableGallery item = items.get(position);
            String url = item.getUrl();

            albumHolder.item = item;

            albumHolder.nameText.setVisibility(View.GONE);
            albumHolder.dateText.setVisibility(View.GONE);
            albumHolder.progressBar.setVisibility(View.GONE);

            // Outside selection mode no checkbox is shown, and a tap reports the item upward with
            // isChecked false and count 0.
            if (!activity.inSelectionMode) {

                albumHolder.checkBox.setVisibility(View.GONE);

                albumHolder.imageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onItemChecked(item, false, 0, position);
                    }
                });
            } else {

                // The checkbox shows the bound item's own selected state in selection mode.
                albumHolder.binding = true;
                albumHolder.checkBox.setChecked(item.selected);
                albumHolder.binding = false;
                albumHolder.checkBox.setVisibility(View.VISIBLE);

                albumHolder.imageLayout.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {

                        // A tap flips the checkbox and passes the new state with this row's
                        // position to the holder; for example, an unchecked row becomes checked
                        // and setSelectedState(true, position) runs.
                        if (albumHolder.checkBox.isChecked()) {

                            albumHolder.checkBox.setChecked(false);
                            albumHolder.setSelectedState(false, position);

                        } else if (!albumHolder.checkBox.isChecked()) {

                            albumHolder.checkBox.setChecked(true);
                            albumHolder.setSelectedState(true, position);
                        }
                    }
                });

            }

            // Flagged items are shown by treating their url as a local file path, not by a network
            // load.
            if (albumHolder.item.flagged) {
                // When not visible, the upload icon is shown and the upload waits for a tap on it;
                // when visible, the icon is hidden and an upload starts on every bind of the row.
                if (!albumHolder.item.visible) {
                    albumHolder.uploadIcon.setVisibility(View.VISIBLE);

                    rotateImage(albumHolder, item.getUrl());
                } else {
                    albumHolder.uploadIcon.setVisibility(View.GONE);

                    rotateImage(albumHolder, item.getUrl());

                    uploadFile(albumHolder.progressBar, albumHolder.uploadIcon, new File(item.getUrl()), position);
                }
            } else {
                albumHolder.uploadIcon.setVisibility(View.GONE);

                // Remote items cache every result on disk and request high priority, and
                // ProgressImageLoader drives the thumbnail and its small spinner.
                final RequestOptions requestOptions = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .priority(Priority.HIGH);

                new ProgressImageLoader(albumHolder.thumbView, albumHolder.smallProgress,
                        "GALLERY_ALBUM").loadImage(url, requestOptions);

            }

            // Attached for every bound item, including unflagged ones whose icon is hidden.
            albumHolder.uploadIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    uploadFile(albumHolder.progressBar, albumHolder.uploadIcon, new File(item.getUrl()), position);
                }
            });

        } catch (Exception e) {
            // Any exception, including the missing-url one, ends this bind with the holder's image
            // and handlers cleared.
            e.getMessage();
            // Clearing the holder stops a reused view from showing the previous row's image or
            // firing its old click handlers.
            if (holder instanceof AlbumViewHolder) {
                ((AlbumViewHolder) holder).thumbView.setImageDrawable(null);
                ((AlbumViewHolder) holder).imageLayout.setOnClickListener(null);
                ((AlbumViewHolder) holder).uploadIcon.setOnClickListener(null);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView;
        // Every view type uses this same layout, and the holder gets this adapter as its check
        // listener along with the activity.
        itemView = TextHelper.inflateLayout(parent, R.layout.layout_gallary_child_copy, parent,
                false);
        return new AlbumViewHolder(itemView, this, activity);

    }

    @Override
    public void onItemChecked(SelectableGallery item, boolean isChecked, int count, int position)
    {
        // In single-select mode every other selected item is cleared, and the checked item is set
        // selected only if its own flag is already true; for example, with A selected and B tapped
        // while B.selected is true, only B stays selected.
        if (!isMultiSelect) {
            for (SelectableGallery m : items) {

                if (!m.equals(item) && m.selected) {

                    m.selected = false;

                    // Each changed entry records the position passed in, not its own index in the
                    // list.
                    m.position = position;
                } else if (m.equals(item) && item.selected) {

                    m.selected = true;
                    m.position = position;
                }
            }
            // The whole list is rebound so that cleared checkboxes redraw.
            notifyDataSetChanged();
        }

        // Forwarded in both modes, after any deselection has been done.
        listener.onItemChecked(item, isChecked, count, position);

    }



    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they follow the slot rather than the item in it.
        return position;
    }

    @Override
    public int getItemViewType(int position) {

        // Returns 2 in multi-select and 1 otherwise; onCreateViewHolder ignores the value.
        if (isMultiSelect) {
            return 2;
        }
        return 1;
    }

    /**
     * Builds the request body from this adapter's album id and the file name, then starts an
     * AlbumUploadTask that receives the row's progress bar, upload icon and position, and reports
     * back to itemListener.
     */
    public final void uploadFile(final ProgressBar progressBar, ImageView mUploadIcon, File file, final int itemPosition) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("album_id", albumId);
            jsonObject.put("item_name", file.getName());
            // The concatenation yields a String whatever getToken returns, and a null becomes the
            // text "null".
            String token = "" + sessionStore.getToken();

            AlbumUploadTask uploadTask = new AlbumUploadTask(context, itemListener, itemPosition,
                    progressBar, mUploadIcon, token, jsonObject, file);
            uploadTask.execute();

        } catch (JSONException e) {
            // If building the JSON fails, no upload task is started.
            e.printStackTrace();
        }
    }

    /**
     * Decodes the whole file and rotates it by its EXIF orientation before showing it in the row's
     * thumbnail.
     */
    public final void rotateImage(AlbumViewHolder albumHolder, String mCurrentPhotoPath) {
        try {
            File file = new File(mCurrentPhotoPath);

            ExifInterface ei = new ExifInterface(file.getPath());
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

            int rotate = 0;
            // Only the three pure rotations are mapped; normal, mirrored or transposed tags, and a
            // missing tag (read as ORIENTATION_NORMAL), leave rotate at 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
            }

            android.graphics.Matrix matrix = new android.graphics.Matrix();
            matrix.postRotate(rotate);

            BitmapFactory.Options options = null;
            options = new BitmapFactory.Options();
            // A sample size of 1 decodes every pixel, so a 4000x3000 photo stays at full
            // resolution.
            options.inSampleSize = 1;
            options.inJustDecodeBounds = false;
            InputStream inputStream = new FileInputStream(file);
            Bitmap img = BitmapFactory.decodeStream(inputStream, null, options);
            inputStream.close();
            // With rotate set to 90, a 4000x3000 bitmap becomes 3000x4000. A null result from
            // decodeStream raises an exception that is not an IOException, so it passes to
            // onBindViewHolder's catch.
            img = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix,
                    true);
            albumHolder.thumbView.setImageBitmap(img);

        } catch (IOException e) {
            // An unreadable file leaves the thumbnail as it was.
            e.getMessage();
            e.printStackTrace();
        }
    }


}
