package app.reward;

/**
 * Turns an ad provider into a value for the given key, or null when there is none.
 */
public interface ValueProvider {
    Object provide(AdProvider provider, String key);
}
