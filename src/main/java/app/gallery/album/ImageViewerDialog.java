/*
 * A full-width dialog that pages through a list of gallery images, opening at a given index.
 * onCreateView reads the index from the "position" argument and the images from the
 * "AlbumImageArray" parcelable list. It builds an ImagePagerAdapter over them and moves the
 * ViewPager to that index. onStart then sizes the window and turns off back and outside-touch
 * cancelling, so the close button is the dialog's own way out. Each page is inflated on demand and
 * loaded with Glide.
 */
package app.gallery.album;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lorvarel.SunteckReality.CommonFiles.utils.ZoomableImageView;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.Gallery.TimeList.Gallery_;

import app.util.TextHelper;

import java.util.ArrayList;

public class ImageViewerDialog extends DialogFragment implements View.OnClickListener, ViewPager.OnPageChangeListener {


    public ImageView closeButton;
    public ViewPager viewPager;
    public ArrayList<Gallery_> images;
    public ImagePagerAdapter pagerAdapter;
    public int startPosition;


    public ImageViewerDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Drops the title area so that only the inflated layout is shown.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public void onStart() {
        super.onStart();

        WindowManager.LayoutParams mParams = new WindowManager.LayoutParams();
        TextHelper.copyDialogAttributes(getDialog(), mParams);
        // A null drawable removes the window's default background behind the pager.
        getDialog().getWindow().setBackgroundDrawable(null);
        mParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(mParams);
        // Neither an outside touch nor the back key closes the dialog; onClick's dismiss does.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        View root = inflater.inflate(R.layout.fragment_show_image_adapter, container,
                false);

        closeButton = (ImageView) root.findViewById(R.id.mClose);
        viewPager = (ViewPager) root.findViewById(R.id.mViewPager);

        Bundle bundle = getArguments();

        // Without a "position" key nothing is read: pagerAdapter stays null, startPosition stays
        // 0, and the pager gets no adapter. A position given without "AlbumImageArray" also leaves
        // the adapter null.
        if (bundle != null && bundle.containsKey("position")) {

            startPosition = getArguments().getInt("position");

            if (getArguments().containsKey("AlbumImageArray")) {
                images = getArguments().getParcelableArrayList("AlbumImageArray");

                int stop = images.size();

                pagerAdapter = new ImagePagerAdapter(getContext(), images);

            }
        }

        viewPager.setAdapter(pagerAdapter);
        // Set after the adapter so the pager has pages to move to when it opens on startPosition.
        viewPager.setCurrentItem(startPosition);
        // Registered after the first move, so that move is not reported to onPageSelected.
        viewPager.addOnPageChangeListener(this);


        closeButton.setOnClickListener(this);

        return root;

    }

    @Override
    public void onClick(View v) {
        getDialog().dismiss();
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        viewPager.setCurrentItem(position);

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Builds one page per image on request, and returns each inflated view itself as that page's
     * key object.
     */
    public class ImagePagerAdapter extends PagerAdapter
    {

        public Context context;
        public ArrayList<Gallery_> images;

        /**
         * Overwritten by each instantiateItem call, so these point only at the most recently
         * created page's views.
         */
        public ZoomableImageView zoomImageView;
        public AppCompatImageView imageView;
        public LayoutInflater inflater;

        public ImagePagerAdapter(Context context, ArrayList images) {
            this.context = context;
            this.images = images;

            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Comparing identity works because instantiateItem returns the page view as its key.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {

            View view = null;

            view = inflater.inflate(R.layout.gallary_image_view, container, false);
            imageView = (AppCompatImageView) view.findViewById(R.id.displayimage);
            zoomImageView = (ZoomableImageView) view.findViewById(R.id.displayimageZoom);

            String url = images.get(position).getUrl();


            try {


                // The layout's visibility picks the target: the plain view when it is visible,
                // otherwise the zoomable one. Both use centerCrop, with the loading drawable as
                // placeholder and error image.
                if (imageView.getVisibility() == View.VISIBLE) {

                    Glide.with(context).load(images.get(position).getUrl())
                            .apply(new RequestOptions()
                                    .centerCrop()
                                    .placeholder(R.drawable.loading)
                                    .error(R.drawable.loading)).into(imageView);
                } else {

                    Glide.with(context).load(images.get(position).getUrl())
                            .apply(new RequestOptions()
                                    .centerCrop()
                                    .placeholder(R.drawable.loading)
                                    .error(R.drawable.loading)).into(zoomImageView);

                }

            } catch (Exception e) {
                // If the request setup fails, the page has no image but is still added below.
                e.getMessage();
            }

            // The pager expects instantiateItem to attach the page to the container itself.
            container.addView(view);

            return view;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast requires the page layout's root to be a LinearLayout; any other root type
            // throws ClassCastException.
            container.removeView((LinearLayout) object);
        }
    }
}
