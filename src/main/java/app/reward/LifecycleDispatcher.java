/*
 * Fans lifecycle events out to Glide lifecycle listeners. start, stop and destroy record the new
 * state and notify each registered listener. addListener immediately replays the current state to
 * a new listener. Listeners are held in a weak set, so a listener that nothing else references can
 * drop out without removeListener.
 */
package app.reward;

import androidx.lifecycle.LifecycleObserver;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class LifecycleDispatcher implements LifecycleObserver, Lifecycle {

    public final Set<LifecycleListener> lifecycleListeners = Collections.newSetFromMap(new WeakHashMap<>());
    public boolean isDestroyed;
    public boolean isStarted;

    @Override
    public void addListener(@NonNull LifecycleListener listener) {
        lifecycleListeners.add(listener);

        // Destroyed takes priority over started, because destroy never clears isStarted. A
        // listener added before start receives onStop.
        if (isDestroyed) {
            listener.onDestroy();
        } else if (isStarted) {
            listener.onStart();
        } else {
            listener.onStop();
        }
    }

    @Override
    public void removeListener(@NonNull LifecycleListener listener) {
        lifecycleListeners.remove(listener);
    }

    public void destroy() {
        isDestroyed = true;
        // Loops over the result of getSnapshot rather than over the live set.
        for (LifecycleListener lifecycleListener : Collections2.getSnapshot(lifecycleListeners)) {
            lifecycleListener.onDestroy();
        }
    }

    public void start() {
        isStarted = true;
        for (LifecycleListener lifecycleListener : Collections2.getSnapshot(lifecycleListeners)) {
            lifecycleListener.onStart();
        }
    }

    public void stop() {
        isStarted = false;
        for (LifecycleListener lifecycleListener : Collections2.getSnapshot(lifecycleListeners)) {
            lifecycleListener.onStop();
        }
    }

}
