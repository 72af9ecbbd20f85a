// Stand-in for org.greenrobot.eventbus.SubscriberMethodFinder: finds @Subscribe methods by reflection and hands them out.
package org.greenrobot.eventbus;

import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;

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
    public final boolean ignoreGeneratedIndex;

    /**
     * Both arguments are only stored and nothing here reads them, whereas EventBus looks
     * subscribers up in the generated indexes unless ignoreGeneratedIndex is set.
     */
    public SubscriberMethodFinder(List<SubscriberInfoIndex> subscriberInfoIndexes, boolean ignoreGeneratedIndex) {
        this.subscriberInfoIndexes = subscriberInfoIndexes;
        this.ignoreGeneratedIndex = ignoreGeneratedIndex;
    }

    public FindState prepareFindState() {
        return new FindState();
    }

    public void findUsingReflectionInSingleClass(FindState findState) {
        Method[] methods;
        try {
            methods = findState.clazz.getDeclaredMethods();
        } catch (Throwable th) {
            methods = findState.clazz.getMethods();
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
            if (findState.checkAdd(method, eventType)) {
                findState.subscriberMethods.add(new SubscriberMethod(method, eventType, subscribe.threadMode(),
                        subscribe.priority(), subscribe.sticky()));
            }
        }
    }

    public List<SubscriberMethod> getMethodsAndRelease(FindState findState) {
        List<SubscriberMethod> subscriberMethods = new ArrayList<>(findState.subscriberMethods);
        findState.recycle();
        return subscriberMethods;
    }

    /** SubscriberMethodFinder.FindState: clazz = the class being searched. */
    public static class FindState {
        public final List<SubscriberMethod> subscriberMethods = new ArrayList<>();
        final Map<String, Class<?>> subscriberClassByMethodKey = new HashMap<>();
        public Class<?> clazz;
        public boolean skipSuperClasses;
        public SubscriberInfo subscriberInfo;

        void recycle() {
            subscriberMethods.clear();
            subscriberClassByMethodKey.clear();
            clazz = null;
            skipSuperClasses = false;
            subscriberInfo = null;
        }

        /** A method overridden in a subclass is taken once, from the subclass. */
        public boolean checkAdd(Method method, Class<?> eventType) {
            String methodKey = method.getName() + '>' + eventType.getName();
            Class<?> methodClass = method.getDeclaringClass();
            Class<?> methodClassOld = subscriberClassByMethodKey.put(methodKey, methodClass);
            if (methodClassOld == null || methodClass.isAssignableFrom(methodClassOld)) {
                return true;
            }
            subscriberClassByMethodKey.put(methodKey, methodClassOld);
            return false;
        }

        /** Stops at the platform's classes. */
        public void moveToSuperclass() {
            if (skipSuperClasses) {
                clazz = null;
                return;
            }
            clazz = clazz.getSuperclass();
            if (clazz != null) {
                String name = clazz.getName();
                if (name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")
                        || name.startsWith("androidx.")) {
                    clazz = null;
                }
            }
        }
    }
}
