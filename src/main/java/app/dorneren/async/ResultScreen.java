package app.dorneren.async;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

/**
 * A screen that waits on a dialog: callback completes when the dialog answers "result" true.
 */
public class ResultScreen {
    public final CompletableDeferred<Object> callback = CompletableDeferredKt.CompletableDeferred(null);
}
