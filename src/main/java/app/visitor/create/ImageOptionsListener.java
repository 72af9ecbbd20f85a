/*
 * Handles the zoom or remove option for one image in the create-visitor screen's pager. The
 * position is fixed when the dialog is built, so it must still index images when the option is
 * picked.
 */
package app.visitor.create;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.lorvarel.SunteckReality.CommonFiles.utils.ShowImage;

import app.util.TextHelper;

public class ImageOptionsListener implements DialogInterface.OnClickListener {
    public final CreateVisitorFragment screen;
    public final CharSequence[] items;
    public final int position;

    public ImageOptionsListener(CreateVisitorFragment screen, CharSequence[] items, int position) {
        this.screen = screen;
        this.items = items;
        this.position = position;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void onClick(DialogInterface dialog, int item) {
        if (items[item].equals("Zoom Image")) {
            Intent mIntent = new Intent(screen.hostActivity, ShowImage.class);
            // The image entry is turned into text and passed to ShowImage under the "bitmap"
            // extra.
            mIntent.putExtra("bitmap", TextHelper.newBuilderFrom("").append(screen.images.get(position)).toString());
            screen.startActivity(mIntent);
        } else if (items[item].equals("Remove")) {
            // images and documents are parallel lists, so the same index is removed from both to
            // keep them aligned.
            screen.images.remove(position);
            screen.documents.remove(position);
            screen.images.size();
            if (screen.images.size() != 0) {
                // A new pager adapter is built over the shortened list and the dots are redrawn
                // for the new count. For example, removing one of three images leaves two dots.
                CreateVisitorFragment.ImagePagerAdapter mAdapter = screen.new ImagePagerAdapter(screen.hostActivity, screen.images, true);
                screen.imagePager.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
                screen.dotsContainer.removeAllViews();
                screen.setupDots(screen.images.size());
            } else {
                // With no images left, the page indicator row is hidden.
                screen.pagerIndicatorLayout.setVisibility(View.GONE);
            }
        }
    }
}
