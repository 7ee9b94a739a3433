/* Stand-in for Crashlytics' CrashlyticsNativeComponentDeferredProxy (not on this build's class
   path): holds the native component once it is published. */
package com.google.firebase.crashlytics.internal;

import java.util.concurrent.atomic.AtomicReference;

public class NativeCrashController {
    public final AtomicReference<NativeComponent> nativeComponentRef = new AtomicReference<>(null);
}
