/*
 * Gives each thread its own Random, created on that thread's first call by RandomThreadLocal, so
 * threads do not share an instance.
 */
package app.reward;

import java.util.Random;
import kotlin.jvm.internal.Intrinsics;

public final class PerThreadRandomHolder extends RandomSource {

    public final RandomThreadLocal randomStorage = new RandomThreadLocal();

    @Override
    public Random getRandom() {
        Object obj = this.randomStorage.get();
        Intrinsics.checkNotNullExpressionValue(obj, "implStorage.get()");
        return (Random) obj;
    }
}
