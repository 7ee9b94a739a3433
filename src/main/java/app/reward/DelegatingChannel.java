/*
 * Coroutine that is also a Channel. Iteration, receiving, sending, offering, closing and the
 * closed-for-send check all go to a wrapped channel, while the job state stays its own. Cancelling
 * it cancels the wrapped channel and then the coroutine with the same CancellationException, so
 * both sides see one cause.
 */
package app.reward;

import kotlinx.coroutines.JobCancellationException;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.channels.ChannelResult;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.JobSupport;
import java.util.concurrent.CancellationException;

public class DelegatingChannel<E> extends AbstractCoroutine<Unit> implements Channel<E> {
    public final Channel<E> delegate;

    public DelegatingChannel(CoroutineContext coroutineContext, Channel<E> channel, boolean initParentJob, boolean active) {
        super(coroutineContext, initParentJob, active);
        this.delegate = channel;
    }

    @Override
    public void cancelInternal(Throwable cause) {
        // Any Throwable is turned into a CancellationException; the delegate is cancelled first,
        // then the coroutine, both with this one exception.
        CancellationException exception = JobSupport.toCancellationException(this, cause, null, 1, null);
        this.delegate.cancel(exception);
        cancelCoroutine(exception);
    }

    @Override
    public ReceiveIterator<E> iterator() {
        return this.delegate.iterator();
    }

    @Override
    public final void cancel(CancellationException cancellationException) {
        Object state = getState();
        // Nothing to do when already completed exceptionally or being cancelled
        if (state instanceof CompletedExceptionally
                || (state instanceof JobSupport.Finishing && ((JobSupport.Finishing) state).isCancelling())) {
            return;
        }
        // When no exception is given, a JobCancellationException is built with this coroutine's
        // default message and this as the job, so the delegate always gets a non-null cause.
        cancelInternal(cancellationException == null
                ? new JobCancellationException(cancellationExceptionMessage(), null, this) : cancellationException);
    }

    @Override
    public boolean close(Throwable th) {
        return this.delegate.close(th);
    }

    @Override
    public Object receiveCatching(Continuation<? super ChannelResult<? extends E>> continuation) {
        return this.delegate.receiveCatching(continuation);
    }

    @Override
    public Object offer(E e) {
        return this.delegate.offer(e);
    }

    @Override
    public Object send(E e, Continuation<? super Unit> continuation) {
        return this.delegate.send(e, continuation);
    }

    @Override
    public boolean isClosedForSend() {
        return this.delegate.isClosedForSend();
    }
}
