/*
 * Cancellation hook for a CancellableContinuationImpl. It takes the continuation's cancellation
 * cause from the job, then cancels the continuation and detaches it from its parent, unless the
 * continuation is reusable and its delegate accepts postponing the cancellation.
 */
package app.reward;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.Unit;

public final class CancelHandler extends AbstractPetBase {
    public final CancellableContinuationImpl<?> continuation;

    public CancelHandler(CancellableContinuationImpl<?> continuation) {
        this.continuation = continuation;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a Throwable or null; any other type fails the cast.
        onCancel((Throwable) obj);
        return Unit.INSTANCE;
    }

    @Override
    public void onCancel(Throwable th) {
        CancellableContinuationImpl<?> continuationImpl = this.continuation;
        Throwable cause = continuationImpl.getContinuationCancellationCause(getJob());
        if (!continuationImpl.isReusable() ? true : !((ToStringProvider) continuationImpl.delegate).postponeCancellation(cause)) {
            continuationImpl.cancel(cause);
            continuationImpl.detachChildIfNonReusable();
        }
    }
}
