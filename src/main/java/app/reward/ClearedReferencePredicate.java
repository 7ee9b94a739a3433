/*
 * Provides one shared predicate for pruning weak references whose targets have already been
 * garbage collected.
 */
package app.reward;

import java.lang.ref.WeakReference;
import java.util.function.Predicate;

/** Matches weak references whose referent has been cleared. */
public final class ClearedReferencePredicate implements Predicate<Object> {
    public static final ClearedReferencePredicate instance = new ClearedReferencePredicate();

    @Override
    public final boolean test(Object obj) {
        // Any input that is not a WeakReference fails this cast with a ClassCastException, so
        // callers must pass only weak references.
        return ((WeakReference) obj).get() == null;
    }
}
