// Stand-in for com.google.firebase.messaging.FirebaseMessaging: field c_4 is the Task holding the topics subscriber (l(...) = onSuccessTask).
package com.google.firebase.messaging;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    public final Task<TopicsSubscriber> c_4;
    private final Context context;

    private FirebaseMessaging(Context context) {
        this.context = context;
        this.c_4 = Task.forResult(new TopicsSubscriber(context));
    }

    public static synchronized FirebaseMessaging getInstance() {
        Context application = FirebaseInstanceId.getInstance().b;
        if (instance == null || instance.context != application) {
            instance = new FirebaseMessaging(application);
        }
        return instance;
    }
}
