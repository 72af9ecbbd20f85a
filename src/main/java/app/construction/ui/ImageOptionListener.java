/*
 * Acts on the option picked for the attached image at a fixed position. "View" opens a full-screen
 * viewer with that bitmap as an extra. "Remove" deletes the entry from the bitmap list and the
 * file list, then rebuilds the pager and its dots. When nothing is left, it hides the attachment
 * and indicator areas instead.
 */
package app.construction.ui;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;

import com.lorvarel.SunteckReality.CommonFiles.utils.ShowImage;

public class ImageOptionListener implements DialogInterface.OnClickListener {
    public final int position;
    public final CharSequence[] options;
    public final CreateConstructionFragment fragment;

    public ImageOptionListener(CreateConstructionFragment fragment, CharSequence[] options, int position) {
        this.fragment = fragment;
        this.options = options;
        this.position = position;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void onClick(DialogInterface dialog, int item) {
        if (options[item].equals("View")) {
            Intent i = new Intent(fragment.getActivity(), ShowImage.class);
            i.putExtra("bitmap", fragment.attachmentBitmaps.get(position));
            fragment.getActivity().startActivity(i);
        } else if (options[item].equals("Remove")) {
            // Both lists are removed at the same index, so they must stay parallel: entry n of
            // attachmentBitmaps belongs to entry n of attachedFiles.
            fragment.attachmentBitmaps.remove(position);
            fragment.attachedFiles.remove(position);
            if (fragment.attachmentBitmaps.size() != 0) {
                fragment.attachmentBitmaps.size();

                // A fresh adapter is set over the shortened list, and the old dots are cleared
                // before createDots draws one per remaining image; for example, removing one of
                // four images leaves three dots.
                PagerAdapter mAdapter = fragment.new ConstructionImageAdapter(fragment.getActivity(), fragment.attachmentBitmaps, null, true);
                fragment.attachmentPager.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();

                fragment.dotsContainer.removeAllViews();
                fragment.attachmentLayout.setVisibility(View.VISIBLE);
                fragment.createDots(fragment.attachmentBitmaps.size());
            } else {
                fragment.attachmentLayout.setVisibility(View.GONE);
                fragment.indicatorLayout.setVisibility(View.GONE);

            }
        }
    }
}
