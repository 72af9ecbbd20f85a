/*
 * Handles a broadcast from a visitor notification action: it dismisses the notification, wraps the
 * approve value from the intent in a JSON body and sends it through the shared ApiClient to an
 * update URL built from the gatekeeper id, the host id and a stored token. A reply goes to
 * GateKeeperApproveListener, which also receives the gatekeeper id, and a failure goes to
 * VisitorErrorListener.
 */
package com.lorvarel.SunteckReality.CommonFiles.pushnotification.broadcastlisteners;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import app.network.ApiClient;
import app.visitor.approval.GateKeeperApproveListener;
import app.visitor.approval.VisitorErrorListener;

import org.json.JSONException;
import org.json.JSONObject;

public class VisitorApproveRejectReceiver extends BroadcastReceiver {
    public ApiClient apiClient;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The notification id falls back to -1 when nId is absent, and the three string extras are
        // null when absent; a null gatekeeper or host id becomes the text null inside the URL.
        int notificaitonId = intent.getIntExtra("nId", -1);
        String approveId = intent.getStringExtra("approve");
        String hostId = intent.getStringExtra("host_id");
        String gatekeeperId = intent.getStringExtra("gateKeeper_Id");

        // Only on API 23 and above is the notification cancelled and the notification shade
        // closed; on older releases the notification stays.
        if (Build.VERSION.SDK_INT >= 23) {
            NotificationManager notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);

            notificationManager.cancel(notificaitonId);
            context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        }

        // Android's JSONObject drops a key put with a null value, so a missing approve extra
        // leaves the gatekeeper object empty.
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject object = new JSONObject();
            object.put("approve", approveId);
            jsonObject.put("gatekeeper", object);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        SharedPreferences preferences = context.getSharedPreferences("LORVAREL_PREFS", Context.MODE_PRIVATE);
        preferences.edit();

        // With no stored token, the token parameter is sent empty.
        String url = "https://www.server.example/update_visitor_host/" + gatekeeperId + ".json" + "?host_id=" + hostId + "&token=" + preferences.getString("Lorvarel_Token", "");
        apiClient = ApiClient.getInstance(context);
        apiClient.sendJsonRequest("REQUEST_REJECT_TAG", 2, url, jsonObject, new GateKeeperApproveListener(this, context, gatekeeperId), new VisitorErrorListener(this, context));
    }
}
