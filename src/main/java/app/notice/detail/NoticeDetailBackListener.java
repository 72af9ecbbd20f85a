/*
 * Closes the notice detail screen on click by passing the tap to the held activity's
 * onBackPressed, so it acts like the system back button.
 */
package app.notice.detail;

import android.view.View;

import com.lorvarel.SunteckReality.ResidentUser.Notice.activity.NoticeDetailActivity;

public class NoticeDetailBackListener implements View.OnClickListener {

    public final NoticeDetailActivity activity;

    public NoticeDetailBackListener(NoticeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
