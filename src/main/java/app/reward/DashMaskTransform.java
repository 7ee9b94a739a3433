/*
 * Kotlin one-argument function that ignores what its input holds and always returns the constant
 * "-*-"; INSTANCE is the shared singleton.
 */
package app.reward;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class DashMaskTransform extends Lambda implements Function1 {
    public static final DashMaskTransform INSTANCE = new DashMaskTransform();

    public DashMaskTransform() {
        super(1);
    }

    @Override
    public Object invoke(Object it) {
        // The cast throws ClassCastException for an argument that is not an AdPosition2, and the
        // check throws on null.
        Intrinsics.checkNotNullParameter((AdPosition2) it, "it");
        return "-*-";
    }
}
