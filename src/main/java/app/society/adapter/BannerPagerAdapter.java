/*
 * Feeds a ViewPager with one page per Banner in the list it is given, loading each banner's
 * original image URL with Picasso. instantiateItem inflates each page and adds it to the
 * container. The inflated view itself is returned as the page key. isViewFromObject compares that
 * key by identity, and destroyItem removes it again.
 */
package app.society.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;

import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.Banner.Banner;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public class BannerPagerAdapter extends PagerAdapter {
    public ArrayList<Banner> banners;
    public LayoutInflater inflater;


    public BannerPagerAdapter(Context context, ArrayList<Banner> banners, boolean isOtherSociety, String type) {
        this.banners = banners;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast expects the root of banner_item to be a FrameLayout. The object passed here is
        // the view that instantiateItem returned.
        container.removeView((FrameLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.banner_item, container, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.bannerImageView);
        final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.homeprogress);
        // The progress bar is hidden up front and never follows the load, since into is given no
        // callback.
        progressBar.setVisibility(View.GONE);
        RequestCreator request = Picasso.get().load(banners.get(position).getOriginal());
        request.deferred = true;
        request.into(imageView, null);
        container.addView(view);
        return view;
    }
}
