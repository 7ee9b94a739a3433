package app.dorneren.async;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A login that ended without authorization: the caller is told of failure.
 */
public final class FallbackCallback extends Lambda<Unit> implements Function0<Unit> {
    public final LoginCallback callback;

    public FallbackCallback(LoginCallback callback) {
        super(0);
        this.callback = callback;
    }

    @Override
    public Unit invoke() {
        this.callback.onFailure();
        return Unit.INSTANCE;
    }
}
