package app.reward;

/**
 * Declares begin, pause and clear for a request, plus queries of its state and a comparison with
 * another request.
 */
public interface Request2 {
    void begin();

    void clear();

    boolean isCancelled();

    boolean isComplete();

    boolean isEquivalentTo(Request2 other);

    boolean isResourceSet();

    boolean isRunning();

    void pause();
}
