package app.reward;

import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.App;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Handler of the book unlock coroutine: a failed request shows the network-error toast.
 */
public final class UnlockErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public UnlockErrorHandler(CoroutineExceptionHandler.Key key) {
        super(key);
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        Toasts.showToastRes(App.getInstance(), R.string.net_error);
    }
}
