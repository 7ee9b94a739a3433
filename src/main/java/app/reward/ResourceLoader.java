package app.reward;

/**
 * Loads a typed value by name from a source string and raw bytes, using the given options.
 */
public interface ResourceLoader {
    <T> T load(String name, Class<T> type, String source, byte[] bytes, LoadOptions options);
}
