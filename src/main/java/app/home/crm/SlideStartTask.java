/*
 * Timer task that posts the fragment's slideRunnable to its Handler, moving the pager on the main
 * thread.
 */
package app.home.crm;

import java.util.TimerTask;

public class SlideStartTask extends TimerTask {
    public final CrmFragment fragment;

    public SlideStartTask(CrmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.handler.post(fragment.slideRunnable);
    }
}
