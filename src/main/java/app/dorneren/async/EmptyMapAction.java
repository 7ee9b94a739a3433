package app.dorneren.async;

import java.util.Map;

/**
 * Shared no-op callback that only rejects a null map and returns Unit.
 */
public final class EmptyMapAction extends Lambda implements Callback1 {
    public static final EmptyMapAction INSTANCE = new EmptyMapAction();

    @Override
    public Object invoke(Object obj) {
        Map map = (Map) obj;
        // Throws if the map is null; otherwise nothing is done with it.
        Intrinsics.checkNotNullParameter(map, "it");
        return Unit.INSTANCE;
    }

    public EmptyMapAction() {
        super(1);
    }
}
