/*
 * Converts elapsed-realtime nanosecond differences to milliseconds. Example: a start 2,500,000 ns
 * ago yields 2.5.
 */
package app.dorneren.async;

import android.os.SystemClock;

public final class TimeUtils {
   public static final int ZERO;
   public static final double NANOS_TO_MILLIS;

   static {
      ZERO = 0;
      NANOS_TO_MILLIS = 1.0D / Math.pow(10.0D, 6.0D);
   }

   public static double elapsedMillis(long startNanos) {
      return (double)(SystemClock.elapsedRealtimeNanos() - startNanos) * NANOS_TO_MILLIS;
   }
}
