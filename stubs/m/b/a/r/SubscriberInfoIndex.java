// Stand-in for org.greenrobot.eventbus.meta.SubscriberInfoIndex (package m.b.a.r): a generated index of subscriber classes.
package m.b.a.r;

public interface SubscriberInfoIndex {
    SubscriberInfo getSubscriberInfo(Class<?> subscriberClass);
}
