/*
 * Holds a shared default LoadPath together with a map from MultiClassKey to LoadPath and an atomic
 * holder for one key.
 */
package app.reward;

import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public class ComponentRegistry {
    // Placeholder path over Object types with a single decoder-less decode path
    public static final LoadPath<?, ?, ?> DEFAULT_INSTANCE = new LoadPath<>(Object.class, Object.class, Object.class,
            Collections.singletonList(new DecodePath<>(Object.class, Object.class, Object.class,
                    Collections.emptyList(), new UnitTranscoder(), null)), null);

    /**
     * Entries are looked up by MultiClassKey equality, so equal keys share one cached path.
     */
    public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> cache = new ArrayMap<>();
    /**
     * Starts empty; get returns null until a key is set.
     */
    public final AtomicReference<MultiClassKey> currentKey = new AtomicReference<>();

}
