// Stand-in for org.greenrobot.eventbus.SubscriberMethodFinder (package m.b.a): finds @Subscribe methods by reflection (a), hands them out (b); c = ignoreGeneratedIndex.
package m.b.a;

import m.b.a.r.SubscriberInfo;
import m.b.a.r.SubscriberInfoIndex;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SubscriberMethodFinder {
    private static final int MODIFIERS_IGNORE = Modifier.ABSTRACT | Modifier.STATIC | 0x40 | 0x1000;

    public static final Map<Class<?>, List<SubscriberMethod>> METHOD_CACHE = new ConcurrentHashMap<>();

    public List<SubscriberInfoIndex> subscriberInfoIndexes;
    public final boolean c;

    public SubscriberMethodFinder(List<SubscriberInfoIndex> subscriberInfoIndexes, boolean ignoreGeneratedIndex) {
        this.subscriberInfoIndexes = subscriberInfoIndexes;
        this.c = ignoreGeneratedIndex;
    }

    public FindState prepareFindState() {
        return new FindState();
    }

    /** findUsingReflectionInSingleClass(findState). */
    public void a(FindState findState) {
        Method[] methods;
        try {
            methods = findState.e.getDeclaredMethods();
        } catch (Throwable th) {
            methods = findState.e.getMethods();
            findState.skipSuperClasses = true;
        }
        for (Method method : methods) {
            int modifiers = method.getModifiers();
            if ((modifiers & Modifier.PUBLIC) == 0 || (modifiers & MODIFIERS_IGNORE) != 0) {
                continue;
            }
            Class<?>[] parameterTypes = method.getParameterTypes();
            Subscribe subscribe = method.getAnnotation(Subscribe.class);
            if (subscribe == null || parameterTypes.length != 1) {
                continue;
            }
            Class<?> eventType = parameterTypes[0];
            if (findState.a(method, eventType)) {
                findState.subscriberMethods.add(new SubscriberMethod(method, eventType, subscribe.threadMode(),
                        subscribe.priority(), subscribe.sticky()));
            }
        }
    }

    /** getMethodsAndRelease(findState). */
    public List<SubscriberMethod> b(FindState findState) {
        List<SubscriberMethod> subscriberMethods = new ArrayList<>(findState.subscriberMethods);
        findState.recycle();
        return subscriberMethods;
    }

    /** SubscriberMethodFinder.FindState: e = the class being searched. */
    public static class FindState {
        public final List<SubscriberMethod> subscriberMethods = new ArrayList<>();
        final Map<String, Class<?>> subscriberClassByMethodKey = new HashMap<>();
        public Class<?> e;
        public boolean skipSuperClasses;
        public SubscriberInfo subscriberInfo;

        void recycle() {
            subscriberMethods.clear();
            subscriberClassByMethodKey.clear();
            e = null;
            skipSuperClasses = false;
            subscriberInfo = null;
        }

        /** checkAdd(method, eventType): a method overridden in a subclass is taken once, from the subclass. */
        public boolean a(Method method, Class<?> eventType) {
            String methodKey = method.getName() + '>' + eventType.getName();
            Class<?> methodClass = method.getDeclaringClass();
            Class<?> methodClassOld = subscriberClassByMethodKey.put(methodKey, methodClass);
            if (methodClassOld == null || methodClass.isAssignableFrom(methodClassOld)) {
                return true;
            }
            subscriberClassByMethodKey.put(methodKey, methodClassOld);
            return false;
        }

        /** moveToSuperclass(): stops at the platform's classes. */
        public void c() {
            if (skipSuperClasses) {
                e = null;
                return;
            }
            e = e.getSuperclass();
            if (e != null) {
                String name = e.getName();
                if (name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")
                        || name.startsWith("androidx.")) {
                    e = null;
                }
            }
        }
    }
}
