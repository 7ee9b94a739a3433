/*
 * Plain holder of a paused flag, a listener set and a name-to-attribute map; nothing in it reads
 * or changes them.
 */
package app.dorneren.async;

import androidx.collection.ArraySet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Holds {@link ProgressListener ProgressListeners} and attributes by name.
 */
public class ListenerRegistry {
    public boolean paused = false;
    /**
     * The ArraySet starts at capacity 0 and grows as listeners are added.
     */
    public final Set<ProgressListener> listeners = new ArraySet<>(0);
    public final Map<String, PropertyAttribute> attributesByName = new HashMap<>();

    public interface ProgressListener {
        void onProgress(float dragProgress);
    }
}
