/*
 * Supplies random values from the calling thread's ThreadLocalRandom. The bounded methods include
 * the lower bound and exclude the upper, which must be greater than the lower.
 */
package app.dorneren.async;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomSource extends RandomSource {
    @Override
    public int nextInt2(int i, int i2) {
        return ThreadLocalRandom.current().nextInt(i, i2);
    }

    @Override
    public long nextLong2(long j, long j2) {
        return ThreadLocalRandom.current().nextLong(j, j2);
    }

    @Override
    public Random getRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        return current;
    }
}
