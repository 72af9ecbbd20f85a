/*
 * Behaves exactly like CrmFlagResetRunnable: each run sets the held CRMActivity's backPressedOnce
 * field back to false.
 */
package app.crm.listeners;

import com.lorvarel.SunteckReality.Home.activity.CRMActivity;

public class CrmFlagResetRunnableSecond implements Runnable {
    public final CRMActivity activity;

    public CrmFlagResetRunnableSecond(CRMActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.backPressedOnce = false;
    }
}
