package app.dorneren.async;

import android.os.Bundle;

import java.util.Map;

/**
 * Turns Bundle entries into the string map that the analytics calls take.
 */
public final class BundleMaps {
    private BundleMaps() {
    }

    /**
     * Puts the bundle's value under key into map under mapKey, as its string form; a missing value
     * is written as "null".
     */
    public static void copyEntry(Bundle bundle, String key, Map<String, String> map, String mapKey) {
        map.put(mapKey, String.valueOf(bundle.get(key)));
    }
}
