package app.reward;

/**
 * Told when its owner resets.
 */
public interface ResetListener {
    void reset();
}
