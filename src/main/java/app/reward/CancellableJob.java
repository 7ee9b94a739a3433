/*
 * A disposable job that can be cancelled with a cause and can report its parent job.
 */
package app.reward;

import io.reactivex.rxjava3.disposables.Disposable;

public interface CancellableJob extends Disposable {
    boolean cancel(Throwable th);

    CoroutineJob getParent();
}
