package app.reward;

import java.util.HashMap;

/**
 * Ad types seen by AdDebugFlags and the counter key each is counted under.
 */
public final class AdTypeRegistry {
    public static final HashMap<String, String> typeMap = new HashMap<>();

    public static String keyFor(String adType) {
        return "key_" + adType;
    }
}
