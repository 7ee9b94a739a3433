/*
 * Continuation contract that adds cancellation with a cause, try-style resumes whose Object
 * results completeResumeWith accepts as a token, undispatched resumption on a given context, and
 * cancellation handlers.
 */
package app.reward;

import kotlin.jvm.functions.Function1;

public interface CancellableContinuation2<T> extends Continuation<T> {
    boolean cancel(Throwable cause);

    Object tryResume(T value, Object idempotent);

    Object tryResumeWithException(Throwable exception);

    void completeResumeWith(Object token);

    void resumeUndispatched(CoroutineContext2 dispatcher, T value);

    void invokeOnCancellation(Function1<? super Throwable, Unit> onCancel);

    @Override
    CoroutineContext getContext();

    Object tryResumeAndCleanup(T value, Object idempotent, Function1<? super Throwable, Unit> onCancellation);
}
