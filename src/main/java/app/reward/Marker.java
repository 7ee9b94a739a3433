package app.reward;

/**
 * Holds no methods; it only tags the types that implement it.
 */
public interface Marker {}
