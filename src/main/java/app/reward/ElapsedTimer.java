/*
 * Turns an elapsedRealtimeNanos start reading into elapsed milliseconds; for example, 2,500,000 ns
 * elapsed gives 2.5.
 */
package app.reward;

import android.os.SystemClock;

public final class ElapsedTimer {

    public static final double NANOS_TO_MILLIS = (1 / Math.pow(10, 6));

    public static final int initial = 0;

    public static double elapsedMillis(long initial) {
        return (SystemClock.elapsedRealtimeNanos() - initial) * NANOS_TO_MILLIS;
    }
}
