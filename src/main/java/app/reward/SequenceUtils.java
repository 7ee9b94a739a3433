/*
 * Sequence helpers: take limits a sequence to its leading elements, and toList drains a sequence
 * into a read-only list.
 */
package app.reward;

import kotlin.sequences.TakeSequence;
import kotlin.sequences.EmptySequence;
import kotlin.sequences.Sequence;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SequenceUtils extends SequenceBase {
    public static final <T> Sequence<T> take(Sequence<? extends T> sequence, int count) {
        // A negative count throws, and zero returns the empty sequence without touching the input.
        // A TakeableSequence applies its own limit; any other sequence is wrapped lazily, so
        // take(s, 3) yields at most the first three items of s.
        if (!(count >= 0)) {
            throw new IllegalArgumentException(ConcatHelper.concat("Requested element count ", count, " is less than zero.").toString());
        } else if (count == 0) {
            return EmptySequence.INSTANCE;
        } else {
            if (sequence instanceof TakeableSequence) {
                return ((TakeableSequence) sequence).take(count);
            }
            return new TakeSequence<>(sequence, count);
        }
    }

    public static final <T> List<T> toList(Sequence<? extends T> sequence) {
        ArrayList list = new ArrayList<>();
        // Iterates until the sequence ends, so an unbounded sequence must be limited with take
        // first.
        for (Iterator<? extends T> iterator = sequence.iterator(); iterator.hasNext();) {
            Object item = iterator.next();
            list.add(item);
        }
        return ListHelper.toReadOnlyList(list);
    }
}
