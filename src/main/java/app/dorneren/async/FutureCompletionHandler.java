/*
 * Forwards the completion of a job to the CompletableResult held by a CancellableCallback. A null
 * error requires that result to be done already, and a CancellationException cancels it.
 */
package app.dorneren.async;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import java.util.concurrent.CancellationException;
import kotlin.jvm.functions.Function1;

public final class FutureCompletionHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final CancellableCallback<Object> future;

    @Override
    public Unit invoke(Throwable error) {
        if (error == null) {
            if (!this.future.result.isDone()) {
               throw new IllegalArgumentException("Failed requirement.".toString());
            }

        } else if (error instanceof CancellationException) {
            this.future.result.cancel(true);
        } else {
            CompletableResult<Object> result = this.future.result;
            // Any other error completes the result exceptionally, with its cause unwrapped one
            // level when present.
            Throwable cause = error.getCause();
            if (cause != null) {
                error = cause;
            }

            result.completeExceptionally(error);
        }

        return Unit.INSTANCE;
    }

    public FutureCompletionHandler(CancellableCallback<Object> future) {
        super(1);
        this.future = future;
    }
}
