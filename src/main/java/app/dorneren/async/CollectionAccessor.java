/*
 * Forwards a key, which may be null, to the given z's a method and returns the collection it gives
 * back.
 */
package app.dorneren.async;

import java.util.Collection;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

import com.applovin.exoplayer2.common.a.z;

public final class CollectionAccessor<K, V> {
    public static Collection getValues(z multimap, @NullableDecl Object obj) {
        return multimap.a(obj);
    }
}
