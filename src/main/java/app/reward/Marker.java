package app.reward;

/**
 * Holds no methods; it only tags the types that implement it.
 * Marker type with no methods.
 */
public interface Marker {
  // Marker interface
}
