// Stand-in for com.google.firebase.messaging.FirebaseMessaging: topicsSubscriberTask holds the topics subscriber.
package com.google.firebase.messaging;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;

/**
 * This stub has no subscribeToTopic or token methods, unlike the library; callers reach topics
 * through topicsSubscriberTask.
 */
public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    public final Task<TopicsSubscriber> topicsSubscriberTask;
    private final Context context;

    private FirebaseMessaging(Context context) {
        this.context = context;
        this.topicsSubscriberTask = Task.forResult(new TopicsSubscriber(context));
    }

    public static synchronized FirebaseMessaging getInstance() {
        Context application = FirebaseInstanceId.getInstance().app;
        if (instance == null || instance.context != application) {
            instance = new FirebaseMessaging(application);
        }
        return instance;
    }
}
