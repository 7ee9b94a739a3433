/*
 * Groups several unrelated helpers. Marker constants are built once in the static initialiser.
 * Host and URL strings are formatted from values on da0. unwrap swaps a boxed st0 for its inner
 * value. The main method a shortens stack traces that repeat the same run of frames. It keeps the
 * first run and up to nine copies, so at most ten runs of a cycle remain.
 */
package app.dorneren.async;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

public class StackTraceTrimmer implements u32 {
    public static final m62 RESUME_TOKEN;
    public static final m62 COMPLETING_ALREADY;
    public static final m62 COMPLETING_WAITING_CHILDREN;
    public static final m62 COMPLETING_RETRY;
    public static final m62 TOO_LATE_TO_CANCEL;
    public static final m62 SEALED;
    public static final n60 FALSE;
    public static final n60 TRUE;

    public static final String getGraphUrl() {
        String format = String.format("https://graph.%s", new Object[]{da0.g()});
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        return format;
    }

    public static final String getMobileHost() {
        // Both mobile helpers use the same m. prefix but read different fields, q here and r
        // below.
        String format = String.format("m.%s", new Object[]{da0.q});
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        return format;
    }

    public static final String getMobileUrl() {
        String format = String.format("m.%s", new Object[]{da0.r});
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        return format;
    }

    /**
     * Returns obj unchanged unless it is an st0 whose field a is non-null, in which case that
     * inner value is returned instead.
     */
    public static final Object unwrap(Object obj) {
        rt0 state;
        st0 box = (st0) (!(obj instanceof st0) ? null : obj);
        if (!(box == null || (state = box.a) == null)) {
            obj = state;
        }
        return obj;
    }

    /**
     * The int argument is not stored or read.
     */
    public StackTraceTrimmer(int i) {
    }

    static {
        RESUME_TOKEN = new m62("RESUME_TOKEN");
        COMPLETING_ALREADY = new m62("COMPLETING_ALREADY");
        COMPLETING_WAITING_CHILDREN = new m62("COMPLETING_WAITING_CHILDREN");
        COMPLETING_RETRY = new m62("COMPLETING_RETRY");
        TOO_LATE_TO_CANCEL = new m62("TOO_LATE_TO_CANCEL");
        SEALED = new m62("SEALED");
        FALSE = new n60(false);
        TRUE = new n60(true);
    }

    // Collapses repeated sequences of frames, keeping at most 10 repetitions of each.
    @Override
    public StackTraceElement[] a(StackTraceElement[] stackTrace) {
        // Maps each frame to the index where it last started a step, so meeting it again gives a
        // candidate cycle length.
        HashMap hashMap = new HashMap();
        StackTraceElement[] trimmed = new StackTraceElement[stackTrace.length];
        int length = stackTrace.length;
        int repetitions = 1;
        int index = 0;
        int trimmedLength = 0;
        while (index < length) {
            StackTraceElement element = stackTrace[index];
            Integer previousIndex = (Integer) hashMap.get(element);
            boolean repeated = false;
            int lastIndex = index;
            if (previousIndex != null) {
                // A cycle is the span from the earlier occurrence up to here. It is compared only
                // if a full second copy fits before the end of the array.
                int cycleLength = index - previousIndex.intValue();
                int cycleEnd = index + cycleLength;
                if (cycleEnd <= stackTrace.length) {
                    int offset = 0;
                    while (true) {
                        if (offset >= cycleLength) {
                            repeated = true;
                            break;
                        } else if (!stackTrace[previousIndex.intValue() + offset].equals(stackTrace[index + offset])) {
                            break;
                        } else {
                            offset++;
                        }
                    }
                }
                if (repeated) {
                    // repetitions counts the first run as 1, so copies are made while it is 1 to
                    // 9. Further repeats are dropped but still skip index past the whole cycle.
                    // Example: AB repeated 12 times (24 frames) keeps A, B plus nine copied AB
                    // pairs, 20 frames.
                    if (repetitions < 10) {
                        System.arraycopy(stackTrace, index, trimmed, trimmedLength, cycleLength);
                        trimmedLength += cycleLength;
                        repetitions++;
                    }
                    lastIndex = (index + cycleLength) - 1;
                }
            }
            if (!repeated) {
                trimmed[trimmedLength] = stackTrace[index];
                // Any frame that does not start a repeat resets the count, so a later cycle is
                // again allowed ten runs.
                repetitions = 1;
                trimmedLength++;
            }
            hashMap.put(element, Integer.valueOf(index));
            index = lastIndex + 1;
        }
        StackTraceElement[] result = new StackTraceElement[trimmedLength];
        System.arraycopy(trimmed, 0, result, 0, trimmedLength);
        // When nothing was dropped, as with A B A B C where the one repeat is still copied, the
        // original array is returned rather than the copy.
        if (trimmedLength < stackTrace.length) {
            return result;
        }
        return stackTrace;
    }
}
