/*
 * Runnable that hands a finished response to a callback, or reports a failure instead if the call
 * was canceled.
 */
package app.reward;

import java.io.IOException;

public final class CallDeliveryTask implements Runnable {
    public final AsyncCall call;
    public final Callback callback;
    public final Response response;

    @Override
    public final void run() {
        // Cancellation is checked when the task runs, not when it is built, so a cancel that lands
        // after the response arrived still becomes an IOException.
        if (call.this$0.delegate.isCanceled()) {
            callback.onFailure(call.this$0, new IOException("Canceled"));
        } else {
            callback.onResponse(call.this$0, response);
        }
    }

    public CallDeliveryTask(
            AsyncCall call, Callback callback, Response response) {
        this.call = call;
        this.callback = callback;
        this.response = response;
    }
}
