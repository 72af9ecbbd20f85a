// Stand-in for com.google.firebase.messaging.TopicsSubscriber: the topics this install is subscribed to (kept in SharedPreferences, or in memory without a context).
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

public class TopicsSubscriber {
    private static final Pattern TOPIC_NAME = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");

    private final SharedPreferences preferences;
    private final Set<String> memoryTopics = new HashSet<>();

    TopicsSubscriber(Context context) {
        this.preferences = context == null ? null
                : context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
    }

    public synchronized Set<String> getTopics() {
        if (preferences == null) {
            return new HashSet<>(memoryTopics);
        }
        return new HashSet<>(preferences.getStringSet("topics", new HashSet<String>()));
    }

    /**
     * The library queues the subscription and sends it to the server; this stub only records the
     * topic name locally.
     */
    public synchronized void subscribeToTopic(String topic) {
        Set<String> topics = getTopics();
        topics.add(checked(topic));
        save(topics);
    }

    public synchronized void unsubscribeFromTopic(String topic) {
        Set<String> topics = getTopics();
        topics.remove(checked(topic));
        save(topics);
    }

    private void save(Set<String> topics) {
        if (preferences != null) {
            preferences.edit().putStringSet("topics", topics).commit();
        } else {
            memoryTopics.clear();
            memoryTopics.addAll(topics);
        }
    }

    private static String checked(String topic) {
        if (topic != null && topic.startsWith("/topics/")) {
            topic = topic.substring("/topics/".length());
        }
        if (topic == null || !TOPIC_NAME.matcher(topic).matches()) {
            throw new IllegalArgumentException("Invalid topic name: " + topic
                    + " does not match the allowed format [a-zA-Z0-9-_.~%]{1,900}.");
        }
        return topic;
    }
}
