package app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import com.lorvarel.SunteckReality.R;

import app.listeners.callbacks.RemoveListener;

import java.util.ArrayList;
import java.util.Map;

/**
 * Pages through picked attachments: an image shows its bitmap, a document (null bitmap) shows an
 * icon for its "docType". Taps on a page (R.id.cardImageLayout) or its remove icon
 * (R.id.closeImage) go to the listener with the page position.
 */
public class AttachmentPagerAdapter extends PagerAdapter {

    public Context context;
    public ArrayList<Bitmap> bitmaps;
    public ArrayList<Map<String, String>> attachments;
    public FragmentManager fragmentManager;
    public RemoveListener listener;

    public AttachmentPagerAdapter(Context context, ArrayList<Bitmap> bitmaps, ArrayList<Map<String, String>> attachments,
                                  FragmentManager fragmentManager) {
        this.context = context;
        this.bitmaps = bitmaps;
        this.attachments = attachments;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public int getCount() {
        return bitmaps == null ? 0 : bitmaps.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        FrameLayout page = new FrameLayout(context);
        page.setId(R.id.cardImageLayout);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Bitmap bitmap = bitmaps.get(position);
        if (bitmap != null) {
            image.setImageBitmap(bitmap);
        } else {
            image.setImageResource(iconFor(position < attachments.size() ? attachments.get(position).get("docType") : null));
        }
        page.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView close = new ImageView(context);
        close.setId(R.id.closeImage);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        int size = (int) (32 * context.getResources().getDisplayMetrics().density);
        page.addView(close, new FrameLayout.LayoutParams(size, size, Gravity.END | Gravity.TOP));
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRemove(v, position);
                }
            }
        };
        page.setOnClickListener(click);
        close.setOnClickListener(click);
        container.addView(page);
        return page;
    }

    public static int iconFor(String docType) {
        if (docType == null) {
            return R.drawable.txt_file;
        }
        if (docType.equals("application/pdf")) {
            return R.drawable.pdf;
        } else if (docType.contains("wordprocessingml") || docType.equals("application/msword")) {
            return R.drawable.word;
        } else if (docType.contains("presentationml") || docType.contains("powerpoint")) {
            return R.drawable.ppt;
        } else if (docType.contains("spreadsheetml") || docType.contains("excel")) {
            return R.drawable.spreadsheet;
        }
        return R.drawable.txt_file;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
