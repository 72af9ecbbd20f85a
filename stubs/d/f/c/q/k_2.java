// Stand-in for Firebase messaging's unsubscribeFromTopic continuation (obfuscated d.f.c.q.k_2): unsubscribes the topic when the subscriber is ready.
package d.f.c.q;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.TopicsSubscriber;

public final class k_2 implements SuccessContinuation<TopicsSubscriber, Void> {
    private final String topic;

    public k_2(String topic) {
        this.topic = topic;
    }

    @Override
    public Task<Void> then(TopicsSubscriber subscriber) {
        subscriber.unsubscribeFromTopic(topic);
        return Task.forResult(null);
    }
}
