/*
 * Handles each intent on the worker thread of an IntentService. A "key" extra of subscribe or
 * unsubscribe chains j_2 or k_2, built from the "topic" extra, onto FirebaseMessaging's
 * topicsSubscriberTask. Any other key value, or no key extra at all, runs registerToken. That
 * method stores the Firebase instance token in AppPrefs, records the outcome under
 * sentTokenToServer in the default shared preferences, and then broadcasts registrationComplete
 * locally.
 */
package com.lorvarel.SunteckReality.CommonFiles.pushnotification;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.Store;
import com.google.firebase.messaging.FirebaseMessaging;

import d.f.c.q.j_2;
import d.f.c.q.k_2;

import app.prefs.AppPrefs;

public class GcmIntentService extends IntentService {

    public static final String TAG = GcmIntentService.class.getSimpleName();

    public AppPrefs tokenStore;

    public GcmIntentService() {
        super(TAG);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        if (intent != null) {
            if (intent.hasExtra("key")){
                String key=intent.getStringExtra("key");

                // When the extra is present but its string value is null, nothing is done, and no
                // token registration happens either.
                if (key != null) {
                    switch (key) {
                        case "subscribe":
                            String topic = intent.getStringExtra("topic");
                            FirebaseMessaging.getInstance().topicsSubscriberTask.onSuccessTask(new j_2(topic));
                            break;
                        case "unsubscribe":
                            String topic1 = intent.getStringExtra("topic");
                            FirebaseMessaging.getInstance().topicsSubscriberTask.onSuccessTask(new k_2(topic1));
                            break;
                        default:
                            registerToken();
                            break;
                    }
                }

            } else  {
                registerToken();
            }
        }
    }

    public final void registerToken() {
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(this);
        try {

            FirebaseInstanceId  mProjectId=FirebaseInstanceId.getInstance();
            FirebaseInstanceId.checkRequiredFields(mProjectId.app);
            // Read the stored token once; sync first when the instance reports it is needed.
            Store.Token storedToken = mProjectId.getTokenWithoutTriggeringSync();
            if (mProjectId.tokenNeedsRefresh(storedToken))
                mProjectId.startSync();
            // The token saved below comes from storedToken, which was read before startSync was
            // called.
            String token = Store.Token.getTokenOrNull(storedToken);
            tokenStore = new AppPrefs(getApplicationContext());
            // commit writes synchronously, so the token is stored before the success flag is set.
            tokenStore.editor.putString(tokenStore.gcmIdKey, token).commit();

            prefs.edit().putBoolean("sentTokenToServer", true).apply();
        } catch (Exception e) {
            prefs.edit().putBoolean("sentTokenToServer", false).apply();
        }

        // Sent after both the success and the failure path, so a listener hears of every attempt.
        Intent registrationComplete = new Intent("registrationComplete");
        registrationComplete.putExtra("token", (String) null);
        LocalBroadcastManager.getInstance(this).sendBroadcast(
                registrationComplete);

    }

}
