/*
 * Tracks a started, stopped or destroyed state and sends each transition to registered callbacks.
 * Listeners are held in a weak-keyed set, so registering does not keep them alive. Each dispatch
 * loops over a snapshot, so callbacks may add or remove listeners during the loop.
 */
package app.dorneren.async;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import com.bumptech.glide.util.Util;

public class LifecycleDispatcher implements ListenableLifecycle {
   public boolean started;
   public boolean destroyed;
   public final Set<LifecycleCallback> listeners = Collections.newSetFromMap(new WeakHashMap<>());

   public void dispatchDestroy() {
      this.destroyed = true;
      for (LifecycleCallback listener : Util.getSnapshot(this.listeners)) {
         listener.onDestroy();
      }
   }

   public void dispatchStart() {
      this.started = true;
      for (LifecycleCallback listener : Util.getSnapshot(this.listeners)) {
         listener.onStart();
      }
   }

   public void dispatchStop() {
      this.started = false;
      for (LifecycleCallback listener : Util.getSnapshot(this.listeners)) {
         listener.onStop();
      }
   }

   @Override
   public void addListener(LifecycleCallback listener) {
      this.listeners.add(listener);
      // A new listener immediately gets the callback for the current state. Destroyed takes
      // precedence over started.
      if (this.destroyed) {
         listener.onDestroy();
      } else if (this.started) {
         listener.onStart();
      } else {
         listener.onStop();
      }
   }

   @Override
   public void removeListener(LifecycleCallback listener) {
      this.listeners.remove(listener);
   }
}
