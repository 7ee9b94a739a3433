/*
 * Abstract random source: subclasses supply raw int and long draws, and e and g turn them into
 * uniform values in [from, until). The nested class a forwards every call to the shared instance
 * b.
 */
package app.reward;

import java.io.Serializable;

public abstract class s01 {
    public static final a a = new a(null);
    /**
     * Set after a is created; a reads b only inside its methods, so its constructor never sees it
     * unset.
     */
    public static final s01 b = hy0.a.b();

    public abstract int a(int i);

    public abstract boolean b();

    public abstract int c();

    public abstract int d(int i);

    public abstract long f();

    /**
     * Throws IllegalArgumentException, with a message from lw0.e, unless until exceeds from.
     */
    public int e(int from, int until) {
        int nextInt;
        if (!(until > from)) {
            String message = lw0.e(from, until);
            throw new IllegalArgumentException(message.toString());
        }
        int i = until - from;
        // A negative width means until - from overflowed (from -2e9, until 2e9), so full c() draws
        // repeat until one falls in range.
        if (i <= 0 && i != Integer.MIN_VALUE) {
            do {
                nextInt = c();
            } while (!(from <= nextInt && nextInt < until));
            return nextInt;
        } else if ((-i & i) == i) {
            nextInt = a(lw0.u(i));
        } else {
            int i2;
            int nextInt2;
            // Retries while (i - 1) + (draw - remainder) overflows, rejecting the incomplete last
            // block to avoid modulo bias: for from 10, until 16, a draw of 100 gives 14.
            do {
                nextInt2 = c() >>> 1;
                i2 = nextInt2 % i;
            } while ((i - 1) + (nextInt2 - i2) < 0);
            nextInt = i2;
        }
        return from + nextInt;
    }

    public long g(long from, long until) {
        long nextLong;
        if (!(until > from)) {
            String message = lw0.e(from, until);
            throw new IllegalArgumentException(message.toString());
        }
        long j = until - from;
        if (j <= 0) {
            long nextLong2;
            do {
                nextLong2 = f();
            } while (!(from <= nextLong2 && nextLong2 < until));
            return nextLong2;
        } else if ((-j & j) == j) {
            // A power-of-two width has one set bit: low half set uses a masked unsigned; width
            // 2^32 uses one unsigned c(); larger widths put a into the high 32 bits.
            int i = (int) j;
            int i2 = (int) (j >>> 32);
            if (i != 0) {
                nextLong = a(lw0.u(i)) & 4294967295L;
            } else {
                if (i2 != 1) {
                    nextLong = (((long) a(lw0.u(i2))) << 32) + (c() & 4294967295L);
                } else {
                    nextLong = c() & 4294967295L;
                }
            }
        } else {
            long j2;
            long nextLong3;
            do {
                nextLong3 = f() >>> 1;
                j2 = nextLong3 % j;
            } while ((j - 1) + (nextLong3 - j2) < 0);
            nextLong = j2;
        }
        return from + nextLong;
    }

    public static final class a extends s01 implements Serializable {
        public a(wm marker) {
        }

        @Override // pet.s01
        public int a(int bitCount) {
            return s01.b.a(bitCount);
        }

        @Override // pet.s01
        public boolean b() {
            return s01.b.b();
        }

        @Override // pet.s01
        public int c() {
            return s01.b.c();
        }

        @Override // pet.s01
        public int d(int j) {
            return s01.b.d(j);
        }

        @Override // pet.s01
        public long f() {
            return s01.b.f();
        }

        @Override // pet.s01
        public int e(int from, int until) {
            return s01.b.e(from, until);
        }

        @Override // pet.s01
        public long g(long from, long until) {
            return s01.b.g(from, until);
        }
    }
}
