// Stand-in for org.greenrobot.eventbus.meta.SubscriberInfoIndex: a generated index of subscriber classes.
package org.greenrobot.eventbus.meta;

public interface SubscriberInfoIndex {
    SubscriberInfo getSubscriberInfo(Class<?> subscriberClass);
}
