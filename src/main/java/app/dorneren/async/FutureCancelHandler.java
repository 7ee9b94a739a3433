/*
 * Cancels the held Future without interrupting a running task, but only when invoked with a
 * non-null cause; a null cause leaves the Future untouched.
 */
package app.dorneren.async;

import java.util.concurrent.Future;
import kotlin.Unit;

public final class FutureCancelHandler extends BaseContainer {
    public final Future<?> future;

    @Override
    public void onCancel(Throwable cause) {
        if (cause != null) {
            // Passing false means a task that has already started is marked cancelled but its
            // thread is not interrupted.
            this.future.cancel(false);
        }
    }

    @Override
    public Object invoke(Object o) {
        // The argument is cast to Throwable, so any other non-null type throws ClassCastException
        // here.
        this.onCancel((Throwable) o);
        return Unit.INSTANCE;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("CancelFutureOnCancel[").append(this.future).append(']');
        return builder.toString();
    }

    public FutureCancelHandler(Future<?> future) {
        this.future = future;
    }
}
