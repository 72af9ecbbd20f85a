/*
 * ViewPager adapter that builds one page per banner in the given list. Each page inflates
 * banner_item and loads the banner URL into its image with Picasso, hiding the progress bar once
 * the load succeeds; on error the bar stays visible. Tapping the image opens
 * MainContactListActivity with the banner's project name, but only for banners whose referral flag
 * is true. The inflated view itself is the page key, so isViewFromObject compares by identity and
 * destroyItem removes that same object from the container.
 */
package app.home.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;

import com.lorvarel.SunteckReality.CommonFiles.Contact.activity.MainContactListActivity;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.Banner.Society.SocietyBanner_all;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class BannerPagerAdapter extends PagerAdapter {
    public ArrayList<SocietyBanner_all> banners;
    public LayoutInflater inflater;
    public Context context;

    public BannerPagerAdapter(Context context, ArrayList<SocietyBanner_all> banners, String lang) {
        this.context = context;
        this.banners = banners;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the banner_item root to be a FrameLayout; any other root type throws
        // ClassCastException here.
        container.removeView((FrameLayout) object);

    }

    @Override
    public int getCount() {
        // The list is read live, so after it changes the pager only sees the new count once
        // notifyDataSetChanged is called.
        return banners.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.banner_item, container, false);
        ImageView bannerImage = view.findViewById(R.id.bannerImageView);
        ProgressBar progress = view.findViewById(R.id.homeprogress);
        String url = banners.get(position).getUrl();
        Picasso.get().load(banners.get(position).getUrl()).into(bannerImage, new Callback() {
            @Override
            public void onSuccess() {
                progress.setVisibility(View.GONE);
            }

            @Override
            public void onError(Exception e) {

            }
        });
        container.addView(view);
        // The referral flag is read once, when the page is built, so later changes to that banner
        // do not alter this page's click behavior.
        boolean referral = banners.get(position).getReferal();

        bannerImage.setTag(position);
        bannerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (referral) {
                    Intent intent = new Intent(context, MainContactListActivity.class);
                    intent.putExtra("project_name", banners.get(position).getProject_name());
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when context is not an
                    // Activity, such as an application context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }

            }
        });

        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
