/*
 * Inclusive range of long values that moves by a non-zero step. The constructor moves the end
 * inward onto the last value that can really be reached from the start, so the value stored as
 * last is always hit exactly during iteration. Iteration is handed to Kotlin's
 * LongProgressionIterator.
 */
package app.reward;

import kotlin.ranges.LongProgressionIterator;
import kotlin.jvm.internal.Intrinsics;
import java.util.Iterator;

public class LongProgression implements Iterable<Long>, Closeable2 {
    public final long first;
    public final long last;
    public final long step;

    public LongProgression(long start, long end, long step) {
        // A zero step would never move forward, and Long.MIN_VALUE is rejected because negating it
        // overflows.
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        } else if (step != Long.MIN_VALUE) {
            this.first = start;
            // Align the end to the last value actually reached from start with this step.
            if (step > 0) {
                // Example: start 0, end 10, step 3 gives (10 mod 3) minus (0 mod 3) = 1, so the
                // end becomes 9 and the values are 0, 3, 6, 9. When start is not below end the end
                // is kept, and if it lies below start the progression is empty.
                if (start < end) {
                    end -= Intrinsics.mod(Intrinsics.mod(end, step) - Intrinsics.mod(start, step), step);
                }
            } else if (step < 0) {
                // Example: start 10, end 0, step -3 uses 3 as the modulus. (10 mod 3) minus (0 mod
                // 3) = 1, so the end becomes 1 and the values are 10, 7, 4, 1.
                if (start > end) {
                    long negatedStep = -step;
                    end += Intrinsics.mod(Intrinsics.mod(start, negatedStep) - Intrinsics.mod(end, negatedStep), negatedStep);
                }
            } else {
                throw new IllegalArgumentException("Step is zero.");
            }
            this.last = end;
            this.step = step;
        } else {
            throw new IllegalArgumentException("Step must be greater than Long.MIN_VALUE to avoid overflow on negation.");
        }
    }

    @Override
    public Iterator iterator() {
        return new LongProgressionIterator(this.first, this.last, this.step);
    }
}
