/*
 * Coroutine exception handler: for any throwable that reaches it, it shows the net_error string
 * resource as a toast through the App instance, whatever the throwable was.
 */
package app.dorneren.async;

import app.reward.PrefUtils;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;
import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.App;

public final class NetworkErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /**
     * The key given here is the context slot this element occupies when it is added to a coroutine
     * context.
     */
    public NetworkErrorHandler(CoroutineExceptionHandler.Key key) {
        super(key);
    }

    @Override
    public void handleException(CoroutineContext coroutineContext, Throwable th) {
        th.getMessage();
        PrefUtils.showToastResource(R.string.net_error, "App.getInstance().getString(R.string.net_error)", App.getInstance());
    }
}
