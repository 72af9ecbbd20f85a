// Stand-in for org.greenrobot.eventbus.Subscription: a subscriber object with one of its methods.
package org.greenrobot.eventbus;

public final class Subscription {
    public final Object subscriber;
    public final SubscriberMethod subscriberMethod;
    /** Set to false on unregister, so events queued for delivery are dropped. */
    public volatile boolean active;

    public Subscription(Object subscriber, SubscriberMethod subscriberMethod) {
        this.subscriber = subscriber;
        this.subscriberMethod = subscriberMethod;
        this.active = true;
    }
}
