/*
 * Describes one EventBus subscriber method with its event type, thread mode, priority and sticky
 * flag. Equality compares a lazily built string of declaring class, method name and event type,
 * while hashing uses the Method itself.
 */
package app.reward;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.ThreadMode;

public class SubscriberMethodInfo {
    public final Method method;
    public final ThreadMode threadMode;
    public final Class<?> eventType;
    public final int priority;
    public final boolean sticky;
    /** Used for comparison in equals */
    public String methodString;

    public SubscriberMethodInfo(Method method, Class<?> eventType, ThreadMode threadMode, int priority, boolean sticky) {
        this.method = method;
        this.threadMode = threadMode;
        this.eventType = eventType;
        this.priority = priority;
        this.sticky = sticky;
    }

    /**
     * Built on first use under the object's lock. For method onEvent in class com.x.Foo taking
     * java.lang.String it is "com.x.Foo#onEvent(java.lang.String".
     */
    public final synchronized void ensureMethodString() {
        if (methodString == null) {
            methodString = method.getDeclaringClass().getName() + '#' + method.getName()
                    + '(' + eventType.getName();
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof SubscriberMethodInfo) {
            ensureMethodString();
            SubscriberMethodInfo otherSubscriberMethodInfo = (SubscriberMethodInfo)other;
            // Both sides must be filled before comparing, because either may still be null.
            otherSubscriberMethodInfo.ensureMethodString();
            return methodString.equals(otherSubscriberMethodInfo.methodString);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return method.hashCode();
    }
}
