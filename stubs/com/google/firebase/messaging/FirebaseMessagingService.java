// Stand-in for com.google.firebase.messaging.FirebaseMessagingService: a Service that hands each messaging intent to the obfuscated callbacks (e onDeletedMessages, f onMessageReceived, g onMessageSent, h onNewToken, i onSendError).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import d.f.c.q.s;

public class FirebaseMessagingService extends Service {
    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    public static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            if (intent != null) {
                handleIntent(intent);
            }
        } finally {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    private void handleIntent(Intent intent) {
        String action = intent.getAction();
        if (ACTION_NEW_TOKEN.equals(action)) {
            h(intent.getStringExtra("token"));
            return;
        }
        if (!ACTION_RECEIVE.equals(action) && !ACTION_MESSAGING_EVENT.equals(action)) {
            return;
        }
        Bundle extras = intent.getExtras() != null ? intent.getExtras() : new Bundle();
        String messageType = extras.getString("message_type");
        if (messageType == null || "gcm".equals(messageType)) {
            f(new s(extras));
        } else if ("deleted_messages".equals(messageType)) {
            e();
        } else if ("send_event".equals(messageType)) {
            g(extras.getString("google.message_id"));
        } else if ("send_error".equals(messageType)) {
            i(extras.getString("google.message_id"), new Exception(extras.getString("error")));
        }
    }

    /** onDeletedMessages(). */
    public void e() {
    }

    /** onMessageReceived(RemoteMessage). */
    public void f(s message) {
    }

    /** onMessageSent(messageId). */
    public void g(String messageId) {
    }

    /** onNewToken(token). */
    public void h(String token) {
    }

    /** onSendError(messageId, exception). */
    public void i(String messageId, Exception exception) {
    }
}
