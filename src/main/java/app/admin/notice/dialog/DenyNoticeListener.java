/*
 * Handles the confirming button of the deny-notice dialog on AdminNoticeDetailActivity by sending
 * a deny request for the notice being shown. The request URL is built from the activity's notice
 * id plus the helper's token and society id. The activity itself is registered as both the success
 * and the error listener, so the result is handled there.
 */
package app.admin.notice.dialog;

import android.content.DialogInterface;

import app.util.AppHelper;
import com.lorvarel.SunteckReality.Admin.Notice.activity.AdminNoticeDetailActivity;
import com.lorvarel.SunteckReality.R;

import app.network.NetworkManager;
import app.photo.AppUtils;

public class DenyNoticeListener implements DialogInterface.OnClickListener {
    public final AdminNoticeDetailActivity activity;

    public DenyNoticeListener(AdminNoticeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The progress dialog is shown before the network check. Only the offline branch dismisses
        // it here.
        activity.pDialog.show();
        if (AppHelper.isNetworkAvailable(activity)) {
            StringBuilder urlBuilder = new StringBuilder("https://www.portal.example/deny_noticeboards.json?id=");
            urlBuilder.append(activity.noticeIdText);
            urlBuilder.append("&token=");
            urlBuilder.append(activity.helper.getToken()).append("&id_society=");
            String url = urlBuilder.append(activity.helper.getSocietyId()).toString();

            activity.apiManager = NetworkManager.getInstance(activity);
            // The request goes out under the NOTICE_DISABLE tag with a null body argument.
            activity.apiManager.sendJsonRequest("NOTICE_DISABLE", 0, url, null, activity, activity);
        } else {
            activity.pDialog.dismiss();
            AppUtils.showToast(activity, activity.getResources().getString(R.string.internet_connection_error));
        }
    }
}
