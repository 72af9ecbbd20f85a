package lib.common.filepicker.core.adapter;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import lib.common.filepicker.core.model.ImageItem;

/**
 * The image grid of the picker: an optional camera tile first, then one checkable tile per image.
 * Checking stops at maxNumber; a taken photo is written to photoPath (photoUri in MediaStore) and
 * comes back to the activity with request code 257.
 */
public class ImagePickAdapter extends RecyclerView.Adapter<ImagePickAdapter.ImageHolder> {

    public static final int REQUEST_CODE_TAKE_IMAGE = 257;

    public final Context context;
    public final boolean needCamera;
    public final boolean needImagePager;
    public final int maxNumber;
    public int currentNumber = 0;
    public ArrayList<ImageItem> dataList = new ArrayList<>();
    public OnItemCheckListener listener;
    public String photoPath;
    public Uri photoUri;

    public ImagePickAdapter(Context context, boolean needCamera, boolean needImagePager, int maxNumber) {
        this.context = context;
        this.needCamera = needCamera;
        this.needImagePager = needImagePager;
        this.maxNumber = maxNumber;
    }

    public boolean isUpToMax() {
        return currentNumber >= maxNumber;
    }

    @Override
    public int getItemCount() {
        return needCamera ? dataList.size() + 1 : dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return needCamera && position == 0 ? 0 : 1;
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int side = context.getResources().getDisplayMetrics().widthPixels / 3;
        FrameLayout tile = new FrameLayout(context);
        tile.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, side));
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setBackgroundColor(Color.LTGRAY);
        tile.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        tile.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        CheckBox check = new CheckBox(context);
        check.setClickable(false);
        tile.addView(check, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return new ImageHolder(tile, image, label, check);
    }

    @Override
    public void onBindViewHolder(final ImageHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            holder.image.setImageBitmap(null);
            holder.label.setText("Camera");
            holder.check.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    takePhoto();
                }
            });
            return;
        }
        final ImageItem item = dataList.get(needCamera ? position - 1 : position);
        holder.label.setText("");
        holder.image.setImageBitmap(decodeThumbnail(item.path, context.getResources().getDisplayMetrics().widthPixels / 3));
        holder.check.setVisibility(View.VISIBLE);
        holder.check.setChecked(item.selected);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!item.selected && isUpToMax()) {
                    Toast.makeText(context, "You can select up to " + maxNumber, Toast.LENGTH_SHORT).show();
                    return;
                }
                item.selected = !item.selected;
                currentNumber = item.selected ? currentNumber + 1 : currentNumber - 1;
                holder.check.setChecked(item.selected);
                if (listener != null) {
                    listener.onItemChecked(item.selected, item);
                }
            }
        });
    }

    /** Starts the camera writing to a new file under the app's pictures folder. */
    public void takePhoto() {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        photoPath = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
        ContentValues values = new ContentValues(1);
        values.put(MediaStore.Images.Media.DATA, photoPath);
        photoUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        if (context instanceof Activity && intent.resolveActivity(context.getPackageManager()) != null) {
            ((Activity) context).startActivityForResult(intent, REQUEST_CODE_TAKE_IMAGE);
        } else {
            Toast.makeText(context, "No camera app found", Toast.LENGTH_SHORT).show();
        }
    }

    /** The image at path scaled down to about side pixels, or null when it can't be read. */
    public static Bitmap decodeThumbnail(String path, int side) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (side > 0 && options.outWidth / (sample * 2) >= side && options.outHeight / (sample * 2) >= side) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /** One tile: the image, a label (camera tile) and the check mark. */
    public static class ImageHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView label;
        public final CheckBox check;

        public ImageHolder(View itemView, ImageView image, TextView label, CheckBox check) {
            super(itemView);
            this.image = image;
            this.label = label;
            this.check = check;
        }
    }
}
