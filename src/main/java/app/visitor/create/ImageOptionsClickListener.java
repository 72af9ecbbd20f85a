/*
 * Handles the chosen option for the image at a fixed position in CreateVisitorFragment2. Options
 * are matched by label text, so the labels have to read exactly "Zoom Image" and "Remove".
 * "Remove" deletes that index from both bitmaps and documents, keeping the two lists aligned by
 * index, then rebuilds the pager.
 */
package app.visitor.create;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import com.lorvarel.SunteckReality.CommonFiles.utils.ShowImage;

/**
 * Handles the image options: zoom or remove the selected image.
 */
public class ImageOptionsClickListener implements DialogInterface.OnClickListener {

    public final CreateVisitorFragment2 fragment;
    public final CharSequence[] items;
    public final int position;

    public ImageOptionsClickListener(CreateVisitorFragment2 fragment,
                                     CharSequence[] items, int position) {
        this.fragment = fragment;
        this.items = items;
        this.position = position;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (items[which].equals("Zoom Image")) {
            Intent intent = new Intent(fragment.activity, ShowImage.class);
            StringBuilder imageBuilder = new StringBuilder("");
            // The extra is the image entry's string form, built by appending it to an empty
            // builder.
            String encoded = imageBuilder.append(fragment.bitmaps.get(position)).toString();
            intent.putExtra("bitmap", encoded);
            fragment.startActivity(intent);
        } else if (items[which].equals("Remove")) {
            fragment.bitmaps.remove(position);
            fragment.documents.remove(position);
            fragment.bitmaps.size();
            // With images left, a new adapter and one dot per image replace the old ones, e.g.
            // removing one of 3 leaves 2 dots; with none left, the indicator row is hidden.
            if (fragment.bitmaps.size() != 0) {
                PagerAdapter adapter = fragment.new ImagePagerAdapter(fragment
                        .activity, fragment.bitmaps, true);
                fragment.imagePager.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                fragment.dotsLayout.removeAllViews();
                fragment.createPageIndicators(fragment.bitmaps.size());
            } else {
                fragment.pagerIndicatorLayout.setVisibility(View.GONE);
            }
        }
    }

}
