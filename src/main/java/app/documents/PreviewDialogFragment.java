/*
 * Builds a black full-screen pager in code whose pages are the Parcelable items found in the
 * fragment's arguments. onCreateView gathers the items and the start position, then attaches
 * PreviewPagerAdapter. That adapter creates one ImageView per page, finds its address through
 * imageUrl and loads it with Glide. Every page uses the fragment as its click listener, so a tap
 * on any image reaches onClick and closes the dialog.
 */
package app.documents;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * Full-screen pager over a list of attachments, opened at a given position. The list comes in
 * the arguments under the caller's key (STAFF DOCUMENT, EVENT_DOCUMENT, NOTICE_DOCUMENT ...), the
 * position under "item_position" (or "position"). Each item's image address is its
 * getDocument() (or getImage()/getUrl()). A tap on an image closes the dialog.
 */
public class PreviewDialogFragment extends DialogFragment implements View.OnClickListener {
    public ViewPager viewPager;
    /**
     * Filled in onCreateView and read by the pager adapter. It is cleared first so that a
     * recreated view does not repeat items.
     */
    public ArrayList<Parcelable> items = new ArrayList<>();
    public int startPosition;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            items.clear();
            // Every ArrayList argument is scanned whatever its key, and non-Parcelable elements
            // are skipped. If several lists are passed, their items are joined in the Bundle's key
            // order.
            for (String key : args.keySet()) {
                Object value = args.get(key);
                if (value instanceof ArrayList) {
                    for (Object item : (ArrayList<?>) value) {
                        if (item instanceof Parcelable) {
                            items.add((Parcelable) item);
                        }
                    }
                }
            }
            // item_position wins. position is used only when item_position is missing, and 0 when
            // neither is set.
            startPosition = args.getInt("item_position", args.getInt("position", 0));
        }
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(Color.BLACK);
        viewPager = new ViewPager(inflater.getContext());
        root.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        viewPager.setAdapter(new PreviewPagerAdapter());
        // An out-of-range position, such as 5 with three items or any position with an empty list,
        // is ignored, and the pager stays on page 0.
        if (startPosition >= 0 && startPosition < items.size()) {
            viewPager.setCurrentItem(startPosition);
        }
        return root;
    }

    /** The image address of one attachment, or null. */
    public static String imageUrl(Object item) {
        // The getters are tried in this order, and the first one that exists and returns non-null
        // wins. For an item with both getDocument and getImage, getDocument is used.
        for (String name : new String[]{"getDocument", "getImage", "getUrl", "getImageUrl"}) {
            try {
                // getMethod finds only public methods without parameters. A missing method, or one
                // that throws when invoked, is caught below and the next name is tried.
                Method method = item.getClass().getMethod(name);
                Object value = method.invoke(item);
                if (value != null) {
                    return value.toString();
                }
            } catch (Exception e) {
                // try the next name
            }
        }
        // Reached when no getter gave a value.
        return null;
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    public class PreviewPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's object is its ImageView itself, as returned by instantiateItem.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(PreviewDialogFragment.this);
            // A null address leaves the image empty, but the page still exists and still closes
            // the dialog on a tap.
            String url = imageUrl(items.get(position));
            if (url != null) {
                Glide.with(container.getContext()).load(url).into(imageView);
            }
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes a page view the pager no longer keeps, undoing the addView in
            // instantiateItem.
            container.removeView((View) object);
        }
    }
}
