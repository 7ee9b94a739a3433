/*
 * Coroutine exception handler that responds to any uncaught throwable, whatever its type, by
 * showing the network-error string resource through Messages, using the application instance as
 * context.
 */
package app.dorneren.async;

import kotlin.coroutines.CoroutineContext;
import com.renretro.dorneren.App;

public final class NetErrorHandler extends ContextElement implements ExceptionHandler {
    public NetErrorHandler(ExceptionHandler.Key key) {
        super(key);
    }

    @Override
    public void handleException(CoroutineContext coroutineContext, Throwable throwable) {
        throwable.getMessage();
        Messages.show(com.renretro.beautify.collection.pets.R.string.net_error,
                "App.getInstance().getString(R.string.net_error)", App.getInstance());
    }
}
