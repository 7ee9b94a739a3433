/*
 * Lazily maps one item sequence through a function: each iterator walks the source and applies the
 * transform as items are taken, so nothing is computed or stored ahead.
 */
package app.reward;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;

public final class MappedIterable<T, R> implements ItemSequence<R> {
    public final ItemSequence<T> source;
    public final Function1<T, R> transform;

    public MappedIterable(ItemSequence<? extends T> source, Function1<? super T, ? extends R> transform) {
        // The unchecked casts only widen the wildcard types; items still come from source and
        // results from transform.
        this.source = (ItemSequence<T>) source;
        this.transform = (Function1<T, R>) transform;
    }

    @Override
    public Iterator<R> iterator() {
        final class MappedIterator implements Iterator<R>, MappedMarker {
            /**
             * Each call to iterator opens a fresh source iterator, so the sequence can be walked
             * more than once.
             */
            public final Iterator<T> sourceIterator = source.iterator();

            @Override
            public boolean hasNext() {
                return sourceIterator.hasNext();
            }

            @Override
            public R next() {
                // The transform runs again on every next call; results are not cached.
                return transform.invoke(sourceIterator.next());
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new MappedIterator();
    }
}
