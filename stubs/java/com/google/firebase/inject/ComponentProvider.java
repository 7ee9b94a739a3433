/* Stand-in for Firebase's inject.Provider (not on this build's class path): hands out a component
   once it is available. */
package com.google.firebase.inject;

public interface ComponentProvider<T> {
    T get();
}
