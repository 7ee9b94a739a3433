/*
 * Keeps a key-to-Entry map alongside the BaseCache state, so lookups come from this map and remove
 * clears both places.
 */
package app.dorneren.async;

import java.util.HashMap;

public class EntryCache<K, V> extends BaseCache<K, V> {
    /**
     * Holds the entries that getEntry and contains read; put fills it through the inherited
     * createEntry.
     */
    public HashMap<K, Entry<K, V>> entries = new HashMap();

    @Override
    public Entry<K, V> getEntry(K k) {
        return this.entries.get(k);
    }

    public boolean contains(K k) {
        return this.entries.containsKey(k);
    }

    // Keeps an existing value; only inserts when the key is absent.
    @Override
    public V put(K k, V v) {
        Entry<K, V> entry = this.entries.get(k);
        if (entry != null) {
            return entry.value;
        }
        entries.put(k, createEntry(k, v));
        return null;
    }

    @Override
    public V remove(K obj) {
        // The BaseCache removal runs first, and its result is the value returned; the map entry is
        // dropped after it.
        V v = super.remove(obj);
        entries.remove(obj);
        return v;
    }
}
