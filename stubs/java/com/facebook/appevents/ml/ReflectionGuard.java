/* Stand-in for the Facebook SDK's CrashShieldHandler: remembers the classes that threw, and skips
   them afterwards. */
package com.facebook.appevents.ml;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class ReflectionGuard {
    private static final Set<Object> crashed = Collections.newSetFromMap(new WeakHashMap<>());

    private ReflectionGuard() {
    }

    public static synchronized boolean isDisabled(Object owner) {
        return crashed.contains(owner);
    }

    public static synchronized void report(Throwable thrown, Object owner) {
        crashed.add(owner);
    }
}
