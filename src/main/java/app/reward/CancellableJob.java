package app.reward;

/**
 * A disposable job that can be cancelled with a cause and exposes its parent.
 */
public interface CancellableJob extends Disposable {
    boolean cancel(Throwable th);

    CoroutineJob getParent();
}
