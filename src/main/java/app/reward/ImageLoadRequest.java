/*
 * Contract for one image load request: start, pause and clear it, query its state, and check
 * whether two requests are equivalent.
 */
package app.reward;

public interface ImageLoadRequest {
    void begin();

    void clear();

    boolean isCancelled();

    boolean isComplete();

    boolean isEquivalentTo(ImageLoadRequest other);

    boolean isResourceSet();

    boolean isRunning();

    void pause();
}
