// Stand-in for com.google.firebase.iid.FirebaseInstanceId: an instance id and push token made locally, stable per install (kept in the app's SharedPreferences).
package com.google.firebase.iid;

import android.content.Context;
import android.util.Base64;

import com.google.android.gms.tasks.Task;


import java.security.SecureRandom;

public class FirebaseInstanceId {
    private static final long TOKEN_LIFETIME_MS = 7L * 24 * 60 * 60 * 1000;
    private static FirebaseInstanceId instance;

    /** The default app's context (stands for the FirebaseApp); null when no Application is running. */
    public final Context app;
    private final Store store;

    private FirebaseInstanceId(Context context) {
        this.app = context;
        this.store = new Store(context);
    }

    public static synchronized FirebaseInstanceId getInstance() {
        Context application = currentApplication();
        if (instance == null || instance.app != application) {
            instance = new FirebaseInstanceId(application);
        }
        return instance;
    }

    /** The default app must exist. */
    public static void checkRequiredFields(Context app) {
        if (app == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
    }

    public String getId() {
        String id = store.getId();
        if (id == null) {
            id = randomText(8);
            store.saveId(id);
        }
        return id;
    }

    public Task<InstanceIdResult> getInstanceId() {
        Store.Token token = getTokenWithoutTriggeringSync();
        if (tokenNeedsRefresh(token)) {
            startSync();
            token = getTokenWithoutTriggeringSync();
        }
        return Task.forResult(new InstanceIdResult(getId(), Store.Token.getTokenOrNull(token)));
    }

    /** The stored token, or null. */
    public Store.Token getTokenWithoutTriggeringSync() {
        return store.getToken();
    }

    /** Missing or older than a week. */
    public boolean tokenNeedsRefresh(Store.Token token) {
        return token == null || System.currentTimeMillis() > token.timestamp + TOKEN_LIFETIME_MS;
    }

    /** Makes and stores a fresh token for this instance id. */
    public void startSync() {
        store.saveToken(new Store.Token(getId() + ":APA91b" + randomText(105), System.currentTimeMillis()));
    }

    private static String randomText(int bytes) {
        byte[] data = new byte[bytes];
        new SecureRandom().nextBytes(data);
        return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
