/*
 * Each timer tick posts the fragment's slideRunnable through its handler, moving the page change
 * off the timer thread.
 */
package app.convenience.fragments;

import java.util.TimerTask;

public class SlideShowTimerTask extends TimerTask {

    public final HomeSliderFragment fragment;

    public SlideShowTimerTask(HomeSliderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.handler.post(fragment.slideRunnable);
    }
}
