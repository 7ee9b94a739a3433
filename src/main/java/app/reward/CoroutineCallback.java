/*
 * Bridges an asynchronous HTTP callback to a coroutine: a failure resumes the continuation with a
 * failure result wrapping the Throwable, and a response resumes it with the response object itself
 * as the success value.
 */
package app.reward;

import kotlinx.coroutines.CancellableContinuation;
import kotlin.ResultKt;

public final class CoroutineCallback implements HttpCallback<Object> {
    // Resumed with the call's response or failure
    public final CancellableContinuation continuation;

    public CoroutineCallback(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onFailure(HttpCall<Object> call, Throwable t) {
        this.continuation.resumeWith(ResultKt.createFailure(t));
    }

    @Override
    public void onResponse(HttpCall<Object> call, HttpResponse<Object> response) {
        this.continuation.resumeWith(response);
    }
}
