/*
 * Holds the views of one gallery cell and turns check-box changes into selection changes on its
 * SelectableGallery item. The box's listener flips the selection through setSelectedState, which
 * restyles the cell and writes the state and adapter position back into the item. It then reports
 * the item to the OnItemCheckListener. item must be set before the box can change, and binding
 * must be set around any code that checks the box only to show state.
 */
package app.gallery.album;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.ResidentUser.Gallery.activity.GallaryAlbumItemActivity;

public class AlbumViewHolder extends RecyclerView.ViewHolder {
    public TextView nameText, dateText;
    public boolean selected;
    /** Set while a bind shows the item's state, so the box's listener leaves the item alone. */
    public boolean binding;
    public ImageView thumbView, uploadIcon;
    public ProgressBar smallProgress, progressBar;
    public SelectableGallery item;
    public CheckBox checkBox;
    public RelativeLayout imageLayout;
    public OnItemCheckListener listener;
    public int position;

    public AlbumViewHolder(View itemView, OnItemCheckListener listener, GallaryAlbumItemActivity activity) {
        super(itemView);
        this.listener = listener;
        LinearLayout linearLayout = (LinearLayout) itemView.findViewById(R.id.linearLayout);
        nameText = (TextView) itemView.findViewById(R.id.mTextViewName);
        dateText = (TextView) itemView.findViewById(R.id.mTextViewDate);
        thumbView = (ImageView) itemView.findViewById(R.id.mImageView);
        smallProgress = (ProgressBar) itemView.findViewById(R.id.mProgressBarSmallView);
        uploadIcon = (ImageView) itemView.findViewById(R.id.mImageUpload);
        VideoView videoView = (VideoView) itemView.findViewById(R.id.mVideoView);
        imageLayout = (RelativeLayout) itemView.findViewById(R.id.mImageLayout);
        RelativeLayout videoLayout = (RelativeLayout) itemView.findViewById(R.id.mVideoLayout);
        progressBar = (ProgressBar) itemView.findViewById(R.id.progressBarImage);
        checkBox = (CheckBox) itemView.findViewById(R.id.mCheckBox);
        imageLayout.setOnLongClickListener(activity);
        // mutate() gives this bar its own drawable state, so the colour filter does not tint other
        // bars built from the same resource. The filtered drawable then becomes the indeterminate
        // drawable.
        Drawable mDrawable = progressBar.getProgressDrawable().mutate();
        mDrawable.setColorFilter(Color.rgb(61, 194, 177), PorterDuff.Mode.SRC_IN);
        progressBar.setIndeterminateDrawable(mDrawable);

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (binding) {
                    return;
                }
                // Only a selected item of view type 2 is deselected; every other case, including a
                // selected item of another type, is set selected.
                if (item.selected && getItemViewType() == 2) {
                    selected = false;
                    setSelectedState(false, getAdapterPosition());
                    int pos = position;

                } else {
                    setSelectedState(true, getAdapterPosition());
                    int pos = position;
                }

                // The listener always receives isChecked false and where 1, whatever state was
                // just set; position is the adapter position that setSelectedState stored.
                AlbumViewHolder.this.listener.onItemChecked(item, false, 1, position);
            }
        });
    }

    /**
     * setBackground needs API 16, hence the target annotation.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void setSelectedState(boolean isSelected, int position) {
        this.position = position;
        if (isSelected) {
            // Selecting shows the box and greys the image area; deselecting clears the background
            // but leaves the box's visibility unchanged.
            checkBox.setVisibility(View.VISIBLE);
            imageLayout.setBackgroundColor(Color.LTGRAY);
        } else {
            imageLayout.setBackground(null);
        }
        item.selected = isSelected;
        item.position = position;
        // CompoundButton calls its listener only when the checked value actually changes, so this
        // re-enters onCheckedChanged only when isSelected differs from the box.
        checkBox.setChecked(isSelected);
    }

    public interface OnItemCheckListener {
        void onItemChecked(SelectableGallery item, boolean isChecked, int where, int position);
    }

}
