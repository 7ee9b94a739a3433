package app.dorneren.async;

public final class MapUtils {

    /**
     * Throws NullPointerException with message when value is null.
     */
    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
