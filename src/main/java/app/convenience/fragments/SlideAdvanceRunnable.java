package app.convenience.fragments;

public class SlideAdvanceRunnable implements Runnable {

    public final HomeSliderFragment fragment;

    public SlideAdvanceRunnable(HomeSliderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        int currentIndex = fragment.currentPage;
        int maximumIndex = fragment.pageCount;
        // wrap back to the first slide after the last one
        if (currentIndex == maximumIndex) {
            fragment.currentPage = 0;
        }

        // Passes currentPage, then increments it. With pageCount 3, index 3 resets to 0, 0 is
        // passed, and currentPage ends at 1.
        fragment.sliderPager.setCurrentItem(fragment.currentPage++, true);
    }
}
