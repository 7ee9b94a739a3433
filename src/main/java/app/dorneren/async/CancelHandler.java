package app.dorneren.async;

import androidx.core.util.DebugUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Kind 0 disposes a handle on cancellation; any other kind passes the cause to a callback.
public final class CancelHandler extends BaseContainer {
    public final Object target;
    public final int kind;

    /**
     * The target's type must match kind: Refreshable for 0, Function1 otherwise. A mismatch fails
     * only later, when cancellation or toString casts it.
     */
    public CancelHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCancellation(Throwable th) {
        switch(kind) {
            case 0:
                ((Refreshable) target).notifyChanged();
                break;
            default:
                ((Function1) target).invoke(th);
        }
    }

    @Override
    public Object invoke(Object cause) {
        // Both kinds do the same thing: the cause is cast to Throwable and Unit is returned.
        switch (kind) {
            case 0:
                onCancellation((Throwable) cause);
                return Unit.INSTANCE;
            default:
                onCancellation((Throwable) cause);
                return Unit.INSTANCE;
        }
    }

    @Override
    public String toString() {
        switch(kind) {
            case 0:
                return "DisposeOnCancel[" + (Refreshable) target + "]";
            default:
                // The identity hash tells apart handlers wrapping the same callback class.
                return "InvokeOnCancel[" + DebugUtils.classNameOf((Function1) target) + "@" + DebugUtils.identityHashOf(this) + "]";
        }
    }
}
