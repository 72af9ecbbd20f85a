// Stand-in for Firebase messaging's subscribeToTopic continuation (obfuscated d.f.c.q.j_2): subscribes the topic when the subscriber is ready.
package d.f.c.q;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.TopicsSubscriber;

public final class j_2 implements SuccessContinuation<TopicsSubscriber, Void> {
    private final String topic;

    public j_2(String topic) {
        this.topic = topic;
    }

    @Override
    public Task<Void> then(TopicsSubscriber subscriber) {
        subscriber.subscribeToTopic(topic);
        return Task.forResult(null);
    }
}
