// Stand-in for org.greenrobot.eventbus.meta.SubscriberInfo (package m.b.a.r): subscriber methods of a class from a generated index.
package m.b.a.r;

import m.b.a.SubscriberMethod;

public interface SubscriberInfo {
    Class<?> getSubscriberClass();

    SubscriberMethod[] getSubscriberMethods();

    SubscriberInfo getSuperSubscriberInfo();
}
