package app.reward;

/**
 * Marker type with no methods.
 */
public interface Marker {
  // Marker interface
}
