/*
 * Wraps a ViewGroup in a Kotlin Sequence of views whose iterator builds a fresh ViewGroupIterator
 * on each call, so the sequence can be walked more than once.
 */
package app.dorneren.async;

import kotlin.sequences.Sequence;
import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

public final class ViewGroupKt {
    public static final Sequence<View> viewGroupSequence(final ViewGroup viewGroup) {
        return new Sequence<View>() {
            @Override
            public Iterator<View> iterator() {
                ViewGroup group = viewGroup;
                return new ViewGroupIterator(group);
            }
        };
    }
}
