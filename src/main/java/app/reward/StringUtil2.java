package app.reward;

public final class StringUtil2 {

    /**
     * Returns a builder holding str followed by ch, so callers can keep appending.
     */
    public static StringBuilder builderWith(String str, char ch) {
        return new StringBuilder(str).append(ch);
    }

    /**
     * Copies the bundle value under bundleKey into map under mapKey, as a string ("null" when absent).
     */
    public static void copyToMap(android.os.Bundle bundle, String bundleKey, java.util.Map<String, String> map, String mapKey) {
        map.put(mapKey, String.valueOf(bundle.get(bundleKey)));
    }

}
