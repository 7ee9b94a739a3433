/*
 * Turns an iterator into a Kotlin Sequence and wraps that in a ConstrainedSequence.
 */
package app.reward;

import kotlin.sequences.Sequence;
import kotlin.jvm.internal.Intrinsics;
import java.util.Iterator;

public class SequenceUtils2 extends ActivityTracker {

    public static final <T> Sequence<T> asSequence(final Iterator<? extends T> iterator) {
        Intrinsics.checkNotNullParameter(iterator, "<this>");
        final Sequence sequence = new Sequence() {
            @Override
            public Iterator<T> iterator() {
                return (Iterator<T>) iterator;
            }
        };
        // The anonymous sequence is never a ConstrainedSequence, so the wrap always happens. Every
        // iterator() call returns the same underlying iterator.
        return sequence instanceof ConstrainedSequence ? sequence : new ConstrainedSequence(sequence);
    }

    protected SequenceUtils2() {
        super(null);
    }
}
