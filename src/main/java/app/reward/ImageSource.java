package app.reward;

/**
 * Where a loaded image came from.
 */
public enum ImageSource {
    MEMORY,
    DISK,
    NETWORK
}
