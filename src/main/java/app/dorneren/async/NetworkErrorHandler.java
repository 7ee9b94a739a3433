package app.dorneren.async;

import kotlinx.coroutines.scheduling.TaskContext;
import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.App;

/**
 * Reports any coroutine failure the same way, with the network error toast.
 */
public final class NetworkErrorHandler extends BaseContextElement implements CoroutineErrorHandler {
    public NetworkErrorHandler(CoroutineErrorHandler.Key key) {
        super(key);
    }

    @Override
    public void handleException(TaskContext coroutineContext, Throwable th) {
        th.getMessage();
        // The message is the same whatever the exception is.
        ToastUtils.show(R.string.net_error, "App.getInstance().getString(R.string.net_error)", App.getInstance());
    }
}
