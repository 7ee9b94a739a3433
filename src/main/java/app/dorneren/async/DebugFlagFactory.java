/*
 * Zero-argument Kotlin function whose invoke returns a new DebugFlag on each call; its shared
 * INSTANCE initializes CheckInDialog's lazy disposables.
 */
package app.dorneren.async;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DebugFlagFactory extends Lambda implements Function0 {
    public static final DebugFlagFactory INSTANCE = new DebugFlagFactory();

    public DebugFlagFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new DebugFlag();
    }
}
