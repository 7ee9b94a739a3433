package app.dorneren.async;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A login the user backed out of: the caller is told it was cancelled.
 */
public final class CancelCallback extends Lambda<Unit> implements Function0<Unit> {
    public final LoginCallback callback;

    public CancelCallback(LoginCallback callback) {
        super(0);
        this.callback = callback;
    }

    @Override
    public Unit invoke() {
        this.callback.cancel();
        return Unit.INSTANCE;
    }
}
