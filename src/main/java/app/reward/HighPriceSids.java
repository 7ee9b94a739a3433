package app.reward;

import java.util.HashMap;

/**
 * Maps a slot id to the high-price slot tried before it, as given by the remote config.
 */
public final class HighPriceSids {
    public static final HashMap<String, String> highPriceSids = new HashMap<>();

    /**
     * A slot without a high-price slot maps to itself.
     */
    public static String toHighPriceSid(String sid) {
        String highPriceSid = highPriceSids.get(sid);
        return highPriceSid != null ? highPriceSid : sid;
    }

    public static boolean isNativeHighPrice(String sid) {
        return highPriceSids.containsKey(sid) && HighPriceAdRegistry.nativeIds.contains(toHighPriceSid(sid));
    }

    public static boolean isFullHighPrice(String sid) {
        return highPriceSids.containsKey(sid) && HighPriceAdRegistry.fullIds.contains(toHighPriceSid(sid));
    }
}
