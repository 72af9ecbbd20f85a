/*
 * Shows the device's media-store images in a three-column grid built in code and lets the user
 * toggle a selection. onCreateView reads the limit, loads all paths, then attaches the adapter,
 * whose cells read imagePaths and selectedImages each time they are drawn. onItemClick changes the
 * selection, redraws the grid and posts a copy of the selection with the limit as a sticky
 * ImageSelectionEvent.
 */
package app.shared.core.gallery;

import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * The device's images in a grid. A tap selects or unselects an image, up to the "SelectedCount"
 * argument; each change is posted (sticky) as an ImageSelectionEvent for the host screen.
 */
public class ImageGalleryFragment extends Fragment implements AdapterView.OnItemClickListener {
    public GridView gridView;
    public ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Paths in the order they were chosen; their number never exceeds limit.
     */
    public ArrayList<String> selectedImages = new ArrayList<>();
    /**
     * The most images that may be selected. It is 0 when the argument is missing, and then every
     * tap on an unselected image only shows the toast.
     */
    public int limit;
    public ImageAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        limit = args != null ? args.getInt("SelectedCount", 0) : 0;
        gridView = new GridView(inflater.getContext());
        gridView.setNumColumns(3);
        // Paths are loaded before the adapter is created, so its first count covers the full list;
        // the query runs on the calling thread.
        loadImages();
        adapter = new ImageAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        return gridView;
    }

    /** Reads the image files known to the media store, newest first. */
    public void loadImages() {
        imagePaths.clear();
        // Sorted by DATE_ADDED descending, so the newest image is at position 0; rows with a null
        // path are skipped. A query error is printed and leaves whatever had been read so far.
        try (Cursor cursor = getContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    if (path != null) {
                        imagePaths.add(path);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String path = imagePaths.get(position);
        // A tap on a selected image always unselects it, even at the limit; an unselected image is
        // added only while the selection is below the limit.
        if (selectedImages.contains(path)) {
            selectedImages.remove(path);
        } else if (selectedImages.size() < limit) {
            selectedImages.add(path);
        } else {
            Toast.makeText(getContext(), "You can select up to " + limit + " images", Toast.LENGTH_SHORT).show();
            return;
        }
        adapter.notifyDataSetChanged();
        // A copy is posted so later taps don't change an event already delivered; because the
        // event is sticky, the latest selection also reaches subscribers that register afterwards.
        EventBus.getDefault().postSticky(new ImageSelectionEvent(new ArrayList<>(selectedImages), limit));
    }

    public class ImageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return imagePaths.size();
        }

        @Override
        public Object getItem(int position) {
            return imagePaths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(parent.getContext());
            // Each cell's side is a third of the grid's width, or 200 px before the grid has been
            // laid out.
            int size = parent.getWidth() > 0 ? parent.getWidth() / 3 : 200;
            imageView.setLayoutParams(new GridView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            String path = imagePaths.get(position);
            android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
            // Decodes at 1/8 of each dimension, so a 4000x3000 photo becomes a 500x375 thumbnail;
            // the file is decoded again on every getView call.
            options.inSampleSize = 8;
            imageView.setImageBitmap(android.graphics.BitmapFactory.decodeFile(path, options));
            // Selected cells are dimmed by a black filter at alpha 120; the transparent filter
            // clears it when a recycled view shows an unselected image.
            imageView.setColorFilter(selectedImages.contains(path) ? Color.argb(120, 0, 0, 0) : Color.TRANSPARENT);
            return imageView;
        }
    }
}
