/*
 * Gathers unrelated static helpers: task logging, byte-range comparison and bounds checks, value
 * clamping, a coroutine delay, cancellable coroutine starts, duration formatting, random picks
 * from ranges, integer progressions and hex formatting. The helpers share no state with one
 * another; only getVivoOaid reads and writes static fields, those of VivoIdProvider. As an
 * InstanceFactory, each create() call returns a new empty LinkedHashMap, which keeps insertion
 * order.
 */
package app.reward;

import kotlinx.coroutines.scheduling.WorkQueue;
import app.dorneren.async.CoroutineState;
import android.content.Context;
import android.net.Uri;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.logging.Logger;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class CoroutineDelay implements InstanceFactory {
    public static boolean enabled;
    public static boolean verbose;

    /**
     * The provider argument is not stored.
     */
    public CoroutineDelay(ConstructorProvider provider) {}

    // Logs a task event as "<queue> <padded message>: <task>"
    public static final void logTask(ScheduledTask task, WorkQueue queue, String message) {
        // Logged at FINE, so the line appears only when TaskScheduler.logger is enabled for that
        // level; the message is left-aligned in 22 columns, e.g. "run" followed by 19 spaces.
        Logger logger = TaskScheduler.logger;
        String queueName = queue.name;
        String padded = String.format("%-22s", Arrays.copyOf(new Object[]{message}, 1));
        logger.fine(queueName + " " + padded + ": " + task.name);
    }

    /**
     * Compares byteCount bytes from each offset and stops at the first mismatch; a byteCount of 0
     * returns true, and an offset past either array throws ArrayIndexOutOfBoundsException.
     */
    public static final boolean arrayRangeEquals(byte[] first, int firstOffset, byte[] second, int secondOffset,
            int byteCount) {
        for (int index = 0; index < byteCount; index++) {
            if (first[index + firstOffset] != second[index + secondOffset]) {
                return false;
            }
        }
        return true;
    }

    // Returns the vivo OAID, registering a content observer on first query
    public static String getVivoOaid(Context context) {
        VivoIdProvider provider = VivoIdProvider.getInstance(context);
        Objects.requireNonNull(provider);
        // When VivoIdProvider.supported is false, null is returned without any query.
        boolean supported = VivoIdProvider.supported;
        String oaid = null;
        if (supported) {
            oaid = VivoIdProvider.oaid;
            if (oaid == null) {
                // The static oaid field is read again after the query, so the result can still be
                // null.
                provider.query(0, null);
                // The observer is created and registered only while the static field is null, on
                // the static context, with descendant URIs included.
                if (VivoIdProvider.oaidObserver == null) {
                    Context appContext = VivoIdProvider.context;
                    VivoIdProvider.oaidObserver = new IdObserver(VivoIdProvider.instance, 0, null);
                    appContext.getContentResolver()
                            .registerContentObserver(Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID"),
                            true, VivoIdProvider.oaidObserver);
                }
                oaid = VivoIdProvider.oaid;
            }
        }
        return oaid;
    }

    public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
        // OR-ing the two values gives a negative result if either one is negative, and size -
        // offset avoids the overflow that offset + byteCount could hit; e.g. size 10, offset 4,
        // byteCount 7 throws because 6 < 7.
        if ((offset | byteCount) < 0L || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException(StringHelper.builder("size=", size, " offset=").append(offset)
                    .append(" byteCount=").append(byteCount).toString());
        }
    }

    public static final void checkParallelism(int parallelism) {
        // Throws for any value below 1, e.g. 0; 1 and above pass.
        if ((parallelism < 1 ? 0 : 1) == 0) {
            String message = RuntimeUtils.stringPlus("Expected positive parallelism level, but got ", parallelism);
            throw new IllegalArgumentException(message.toString());
        }
    }

    public static final float coerceFloat(float value, float minimum, float maximum) {
        // An empty range throws before the value is looked at; a NaN value fails both comparisons
        // and comes back unchanged; e.g. 5 in [0, 3] gives 3.
        if (minimum > maximum) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximum
                    + " is less than minimum " + minimum + ".");
        }
        if (value < minimum) {
            return minimum;
        }
        if (value > maximum) {
            return maximum;
        }
        return value;
    }

    public static final int coerceInt(int value, int minimum, int maximum) {
        // Same rule as coerceFloat for ints; e.g. -2 in [0, 3] gives 0.
        if (minimum > maximum) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximum
                    + " is less than minimum " + minimum + ".");
        }
        if (value < minimum) {
            return minimum;
        }
        if (value > maximum) {
            return maximum;
        }
        return value;
    }

    // Suspends for the given time, using the context's delay support when present
    public static final Object delay(long timeMillis, SuspendContinuation continuation) {
        // Zero or negative time returns Unit at once without suspending.
        if (timeMillis <= 0L) {
            return Unit.INSTANCE;
        }
        ResumableContinuation cancellable = new ResumableContinuation<>(RuntimeUtils.intercepted(continuation), 1);
        cancellable.prepare();
        // For Long.MAX_VALUE no resume is scheduled, so the continuation waits for some other
        // resumption.
        if (timeMillis < Long.MAX_VALUE) {
            ExecutionContext.Element element = cancellable.getContext().get(DispatchInterceptor.Key.INSTANCE);
            DelaySupport delaySupport;
            // The dispatcher element is used when it implements DelaySupport; otherwise
            // DelayDefaults.fallback schedules the resume.
            if (element instanceof DelaySupport) {
                delaySupport = (DelaySupport) element;
            } else {
                delaySupport = null;
            }
            (delaySupport == null ? DelayDefaults.fallback : delaySupport).scheduleResume(timeMillis, cancellable);
        }
        Object result = cancellable.getResult();
        // The suspension marker is passed up while still suspended; otherwise the delay has
        // already finished and Unit is returned.
        if (result == CoroutineState.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public static final IntStepRange downTo(int from, int to) {
        return new IntStepRange(from, to, -1);
    }

    // Formats nanoseconds as a fixed-width string in s, ms or µs
    public static final String formatDuration(long nanos) {
        String formatted = String.format("%6s",
                Arrays.copyOf(new Object[]{nanos <= -999500000 ? (nanos - 500000000) / 1000000000 + " s "
                : nanos <= -999500 ? (nanos - 500000) / 1000000 + " ms"
                : nanos <= 0L ? (nanos - 500) / 1000 + " \u00b5s"
                : nanos < 999500 ? (nanos + 500) / 1000 + " \u00b5s"
                : nanos < 999500000 ? (nanos + 500000) / 1000000 + " ms" : (nanos + 500000000) / 1000000000 + " s "}, 1));
        return formatted;
    }

    /**
     * Any IllegalArgumentException from RandomRanges is rethrown as NoSuchElementException with
     * the same message.
     */
    public static final int randomInt(IntSpan range, RandomSource random) {
        try {
            return RandomRanges.nextIntIn(random, range);
        } catch (IllegalArgumentException e) {
            throw new NoSuchElementException(e.getMessage());
        }
    }

    /**
     * Long counterpart of randomInt, with the same exception translation.
     */
    public static final long randomLong(LongSpan range, RandomSource random) {
        try {
            return RandomRanges.nextLongIn(random, range);
        } catch (IllegalArgumentException e) {
            throw new NoSuchElementException(e.getMessage());
        }
    }

    /**
     * On any throwable, fatalCompletion is resumed with a failure built from it and the throwable
     * is rethrown, so both the completion and the caller see it; fatalCompletion must be a
     * BaseContinuation for the cast.
     */
    public static final void startCancellable(SuspendContinuation continuation, SuspendContinuation fatalCompletion) {
        try {
            CancellableResumer.resumeCancellable(RuntimeUtils.intercepted(continuation), Unit.INSTANCE, null);
            return;
        } catch (Throwable e) {
            Object failure = Failures.createFailure(e);
            ((BaseContinuation) fatalCompletion).resumeWith(failure);
            throw e;
        }
    }

    /**
     * Creates the coroutine from block and receiver and starts it the same way, reporting failures
     * to completion; onCancellation and flags are not read.
     */
    public static void startCancellableWithReceiver(Function2 block, Object receiver,
            SuspendContinuation completion, Function1 onCancellation, int flags) {
        try {
            CancellableResumer.resumeCancellable(
                    RuntimeUtils.intercepted(RuntimeUtils.createCoroutine(block, receiver, completion)),
                    Unit.INSTANCE, null);
            return;
        } catch (Throwable e) {
            completion.resumeWith(Failures.createFailure(e));
            throw e;
        }
    }

    /**
     * Non-positive arguments throw; the new step keeps the progression's direction, so a
     * non-positive original step negates it, e.g. step 2 on a descending range becomes -2.
     */
    public static final IntStepRange step(IntStepRange progression, int step) {
        int positive = step > 0 ? 1 : 0;
        Integer boxedStep = step;
        if (positive == 0) {
            throw new IllegalArgumentException("Step must be positive, was: " + boxedStep + ".");
        }
        int first = progression.first;
        int last = progression.last;
        int newStep = progression.step <= 0 ? -step : step;
        return new IntStepRange(first, last, newStep);
    }

    /**
     * The high nibble is taken with an arithmetic shift and then masked, so a negative byte such
     * as -85 indexes 10 and then 11 in DIGITS.
     */
    public static final String toHex(byte value) {
        char[] chars = new char[2];
        char[] digits = HexChars.DIGITS;
        chars[0] = digits[value >> 4 & 0xf];
        chars[1] = digits[value & 0xf];
        return new String(chars);
    }

    // Half-open range [start, end); empty when end is Integer.MIN_VALUE
    public static final IntSpan until(int start, int end) {
        // The check keeps end - 1 from wrapping to Integer.MAX_VALUE; otherwise, e.g., until(0, 3)
        // gives IntSpan(0, 2).
        if (end <= Integer.MIN_VALUE) {
            return IntSpan.EMPTY;
        }
        return new IntSpan(start, end - 1);
    }

    @Override
    public Object create() {
        return new LinkedHashMap<>();
    }

    /**
     * Ties return first.
     */
    public static final long minOf(long first, long second) {
        return first > second ? second : first;
    }
}
