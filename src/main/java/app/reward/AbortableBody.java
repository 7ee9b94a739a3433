package app.reward;

/**
 * Exposes a body that can be aborted.
 */
public interface AbortableBody {
  l81 body();

  /**
   * Callers abort through this method rather than by acting on the body directly.
   */
  void abort();
}
