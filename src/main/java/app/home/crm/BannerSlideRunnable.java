/*
 * Moves the fragment's banner pager one page forward with animation, wrapping to page 0 once
 * currentBannerIndex reaches bannerCount minus one.
 */
package app.home.crm;

public class BannerSlideRunnable implements Runnable {
    public final CrmFragment fragment;

    public BannerSlideRunnable(CrmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.currentBannerIndex == fragment.bannerCount - 1) {
            fragment.currentBannerIndex = 0;
        }
        fragment.bannerPager.setCurrentItem(fragment.currentBannerIndex++, true);
    }
}
