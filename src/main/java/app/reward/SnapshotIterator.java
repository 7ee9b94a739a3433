/*
 * Iterates over readable snapshots of a DiskLruCache. The entry list is copied at construction, so
 * later changes to the cache do not affect which entries are visited. hasNext looks ahead one
 * snapshot under the cache lock, next hands it out, and remove deletes the key of the last
 * snapshot returned.
 */
package app.reward;

import com.bumptech.glide.disklrucache.DiskLruCache;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * A concurrent modification safe iterator over the current snapshots of the cache.
 */
@SuppressWarnings("WeakerAccess")
public final class SnapshotIterator implements Iterator, Closeable2 {

    public final DiskLruCache cache;
    public final Iterator<DiskLruCache.LruEntry> snapshotIterator;
    public DiskLruCache.Snapshot nextEntry;
    public DiskLruCache.Snapshot lastEntry;

    public SnapshotIterator(final DiskLruCache cache) {
        this.cache = cache;
        // Copying into an ArrayList keeps iteration from reading the live map while the cache
        // changes it.
        final List<DiskLruCache.LruEntry> entries = new ArrayList<DiskLruCache.LruEntry>(cache.lruEntries.values());
        this.snapshotIterator = entries.iterator();
    }

    @Override
    public boolean hasNext() {
        // A lookahead already found is kept, so calling hasNext more than once does not skip
        // entries.
        if (nextEntry != null) {
            return true;
        }
        synchronized (cache) {
            // Once the cache is closed, iteration ends even if copied entries remain.
            if (cache.closed) {
                return false;
            }
            while (snapshotIterator.hasNext()) {
                DiskLruCache.LruEntry entry = snapshotIterator.next();
                if (entry != null) {
                    DiskLruCache.Snapshot snapshot = entry.snapshot();
                    // Entries whose snapshot() returns null are skipped rather than returned.
                    if (snapshot != null) {
                        nextEntry = snapshot;
                        return true;
                    }
                }
            }
            return false;
        }
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        lastEntry = nextEntry;
        nextEntry = null;
        return lastEntry;
    }

    @Override
    public void remove() {
        if (lastEntry == null) {
            throw new IllegalStateException("remove() before next()");
        }
        try {
            // An IOException from removal is swallowed. lastEntry is cleared in finally, so a
            // second remove without a next throws IllegalStateException.
            cache.remove(lastEntry.key);
        } catch (IOException ignored) {
        } finally {
            lastEntry = null;
        }
    }
}
