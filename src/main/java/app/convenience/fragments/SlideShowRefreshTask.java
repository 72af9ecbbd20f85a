/*
 * Posts the fragment's slideRunnable to its handler each time the timer fires, so slides change on
 * the handler's thread.
 */
package app.convenience.fragments;

import java.util.TimerTask;

public class SlideShowRefreshTask extends TimerTask {

    public final HomeSliderFragment fragment;

    public SlideShowRefreshTask(HomeSliderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.handler.post(fragment.slideRunnable);
    }
}
