// Stand-in for com.google.firebase.iid.FirebaseInstanceId: an instance id and push token made locally, stable per install (kept in the app's SharedPreferences).
package com.google.firebase.iid;

import android.content.Context;
import android.util.Base64;

import com.google.android.gms.tasks.Task;

import d.f.c.m.q;
import d.f.c.m.y;

import java.security.SecureRandom;

public class FirebaseInstanceId {
    private static final long TOKEN_LIFETIME_MS = 7L * 24 * 60 * 60 * 1000;
    private static FirebaseInstanceId instance;

    /** The default app's context (stands for the FirebaseApp); null when no Application is running. */
    public final Context b;
    private final y store;

    private FirebaseInstanceId(Context context) {
        this.b = context;
        this.store = new y(context);
    }

    public static synchronized FirebaseInstanceId getInstance() {
        Context application = currentApplication();
        if (instance == null || instance.b != application) {
            instance = new FirebaseInstanceId(application);
        }
        return instance;
    }

    /** Obfuscated getInstance(). */
    public static FirebaseInstanceId f() {
        return getInstance();
    }

    /** checkRequiredFields(app): the default app must exist. */
    public static void c(Context app) {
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

    public Task<q> getInstanceId() {
        y.a_2 token = j();
        if (u(token)) {
            r();
            token = j();
        }
        return Task.forResult(new q(getId(), y.a_2.b(token)));
    }

    /** Obfuscated getInstanceId(). */
    public Task<q> g() {
        return getInstanceId();
    }

    /** getTokenWithoutTriggeringSync(): the stored token, or null. */
    public y.a_2 j() {
        return store.getToken();
    }

    /** tokenNeedsRefresh(token): missing or older than a week. */
    public boolean u(y.a_2 token) {
        return token == null || System.currentTimeMillis() > token.c + TOKEN_LIFETIME_MS;
    }

    /** startSync(): makes and stores a fresh token for this instance id. */
    public void r() {
        store.saveToken(new y.a_2(getId() + ":APA91b" + randomText(105), System.currentTimeMillis()));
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
