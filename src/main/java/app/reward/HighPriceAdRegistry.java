package app.reward;

import java.util.HashSet;

/**
 * Slot ids of the high-price native and full-screen ads, as given by the remote config.
 */
public final class HighPriceAdRegistry {
    public static final HighPriceAdRegistry INSTANCE = new HighPriceAdRegistry();
    public static final HashSet<String> nativeIds = new HashSet<>();
    public static final HashSet<String> fullIds = new HashSet<>();

    private HighPriceAdRegistry() {
    }
}
