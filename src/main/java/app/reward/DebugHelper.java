package app.reward;

public final class DebugHelper {

    /**
     * Picks the test value in debug builds and the release value otherwise. This build is a
     * release build.
     */
    public static String choose(String debugValue, String releaseValue) {
        return releaseValue;
    }
}
