/*
 * Starts a download of one breakup document when the icon on its row is tapped. On API 22 and
 * above it first asks the adapter's PermissionChecker. Without write permission it only requests
 * the permission and does not download, so the user must tap again after granting it. On API 21
 * and below it downloads straight away.
 */
package app.ui.invoice.adapter;

import android.os.Build;
import android.view.View;

import app.photo.AppUtils;

public class DownloadClickListener implements View.OnClickListener {
    public final BreakupAdapter adapter;
    public final int position;

    public DownloadClickListener(BreakupAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (Build.VERSION.SDK_INT > 21) {
            if (!adapter.permissionHelper.canWriteExternalStorage()) {
                adapter.permissionHelper.requestExternalStorageWrite();
            } else {
                String url = adapter.documents.get(position).getDocument();
                AppUtils.downloadFile(adapter.context, url);
            }
        } else {
            String url = adapter.documents.get(position).getDocument();
            AppUtils.downloadFile(adapter.context, url);
        }
    }
}
