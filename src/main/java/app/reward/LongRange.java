/*
 * Closed range of longs with step 1, using the inherited a as start and b as end; it is empty when
 * start exceeds end.
 */
package app.reward;

public final class LongRange extends nf0 implements tg {
    static {
        new LongRange(1L, 0L);
    }

    public LongRange(long start, long endInclusive) {
        super(start, endInclusive, 1L);
    }

    @Override
    public Comparable getEndInclusive() {
        return b;
    }

    @Override
    public Comparable getStart() {
        return a;
    }

    @Override
    public boolean equals(Object other) {
        boolean result;
        if(other instanceof LongRange) {
            // All empty ranges are equal whatever their bounds, e.g. 5..1 equals 9..0; otherwise
            // both bounds must match.
            if(!this.isEmpty() || !((LongRange)other).isEmpty()) {
                long start = this.a;
                nf0 range = (LongRange)other;
                if(start != range.a || b != range.b) {
                    result = false;
                    return result;
                }
            }

            result = true;
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public int hashCode() {
        int hash;
        // Every empty range hashes to -1 so that equal empty ranges share a hash. Otherwise each
        // long is folded to an int by XORing its halves and combined as startHash*31+endHash, e.g.
        // 1..2 gives 33.
        if(this.isEmpty()) {
            hash = -1;
        } else {
            long start = this.a;
            int startHash = (int)(start ^ start >>> 32);
            long end = this.b;
            hash = startHash * 31 + (int)(end ^ end >>> 32);
        }

        return hash;
    }

    public boolean isEmpty() {
        boolean empty;
        if(this.a > this.b) {
            empty = true;
        } else {
            empty = false;
        }

        return empty;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        long first = a;
        // Prints "start..end", e.g. "1..5", even for an empty range.
        builder.append(first).append("..").append(this.b);
        return builder.toString();
    }
}
