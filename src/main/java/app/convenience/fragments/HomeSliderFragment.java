package app.convenience.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lorvarel.SunteckReality.model.Banner.Banner;

import java.util.ArrayList;
import java.util.Timer;

import app.society.adapter.BannerPagerAdapter;

/**
 * The "Click To Order" tab of Convenience: a banner slider that advances every 5 seconds
 * (SlideShowTimerTask posts SlideAdvanceRunnable through handler). The code names no source for
 * its banners, so the list starts empty and the slider stays still until banners are set.
 */
public class HomeSliderFragment extends Fragment {

    public int currentPage = 0;
    public int pageCount = 0;
    public ViewPager sliderPager;
    public Handler handler;
    public Runnable slideRunnable;
    public Timer timer;
    public ArrayList<Banner> banners = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        handler = new Handler(Looper.getMainLooper());
        slideRunnable = new SlideAdvanceRunnable(this);
        sliderPager = new ViewPager(inflater.getContext());
        sliderPager.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        sliderPager.setAdapter(new BannerPagerAdapter(inflater.getContext(), banners, false, "convenience"));
        return sliderPager;
    }

    @Override
    public void onResume() {
        super.onResume();
        pageCount = banners.size();
        // Slides only when there is more than one banner.
        if (pageCount > 1) {
            timer = new Timer();
            timer.schedule(new SlideShowTimerTask(this), 5000, 5000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (handler != null) {
            handler.removeCallbacks(slideRunnable);
        }
    }
}
