/* Stand-in for Firebase's Deferred.DeferredHandler (not on this build's class path): told when a
   deferred component becomes available. */
package com.google.firebase.crashlytics.internal;

import com.google.firebase.inject.ComponentProvider;

public interface DeferredCallback<T> {
    void handle(ComponentProvider<T> provider);
}
