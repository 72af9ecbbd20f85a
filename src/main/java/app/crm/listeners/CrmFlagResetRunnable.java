/*
 * Resets the held CRMActivity's public backPressedOnce field to false each time it runs, on
 * whatever thread runs it.
 */
package app.crm.listeners;

import com.lorvarel.SunteckReality.Home.activity.CRMActivity;

public class CrmFlagResetRunnable implements Runnable {
    public final CRMActivity activity;

    public CrmFlagResetRunnable(CRMActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.backPressedOnce = false;
    }
}
