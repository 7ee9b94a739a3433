/*
 * A Kotlin random source backed by the calling thread's ThreadLocalRandom, so each thread uses its
 * own generator.
 */
package app.reward;

import kotlin.random.PlatformRandom;
import kotlin.jvm.internal.Intrinsics;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomSource extends PlatformRandom {
    @Override
    public int nextInt2(int from, int until) {
        // from is inclusive and until exclusive. If from is not below until,
        // IllegalArgumentException is thrown.
        return ThreadLocalRandom.current().nextInt(from, until);
    }

    @Override
    public long nextLong2(long from, long until) {
        return ThreadLocalRandom.current().nextLong(from, until);
    }

    @Override
    public Random getRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(current, "current()");
        return current;
    }
}
