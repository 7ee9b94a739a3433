/* Stand-in for Crashlytics' CrashlyticsNativeComponent (not on this build's class path): the NDK
   crash reporter, which this build never has. */
package com.google.firebase.crashlytics.internal;

public interface NativeComponent {
}
