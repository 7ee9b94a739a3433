/*
 * Pools values in lists grouped by key and keeps the keys in a circular doubly linked list with a
 * sentinel head. get moves an entry to the front and pops its newest value. put appends a value
 * and places a new key at the tail. removeLast walks back from the tail, dropping emptied entries
 * until it finds a value. When an equal key is already mapped, the incoming key's offer() is
 * called and the stored entry keeps its own key.
 */
package app.reward;

import com.bumptech.glide.load.engine.bitmap_recycle.Poolable;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * an access ordered cache holding a list of values per key
 */
public class GroupedLinkedMap<K extends Poolable, V> {

    /**
     * 表示一个双向链表
     */
    public static class LinkedEntry<K, V> {

        /**
         * Null only for the sentinel head.
         */
        public final K key;
        /**
         * The self-links make a new entry a one-element ring, so unlinking it before its first
         * insertion changes nothing.
         */
        public LinkedEntry<K, V> prev = this;
        public LinkedEntry<K, V> next = this;
        @Nullable
        public List<V> values;

        public LinkedEntry() {
            this(null);
        }

        public LinkedEntry(K key) {
            this.key = key;
        }

        @Nullable
        public V removeLast() {
            final int valueSize = size();
            // Values leave from the end, so within one key the most recently put value comes out
            // first; it returns null when the list is empty or was never created.
            return valueSize > 0 ? values.remove(valueSize - 1) : null;
        }

        private int size() {
            return values != null ? values.size() : 0;
        }
    }

    /**
     * head.next is the most recently fetched entry, and head.prev is the first one removeLast
     * inspects.
     */
    public final LinkedEntry<K, V> head = new LinkedEntry<>();
    public final Map<K, LinkedEntry<K, V>> keyToEntry = new HashMap<>();

    /**
     * 根据key获取对应的Value，并把该key移到链表头部
     */
    @Nullable
    public V get(K key) {
        LinkedEntry<K, V> entry = keyToEntry.get(key);
        if (entry == null) {
            // A miss still registers an empty entry at the front and returns null, so later puts
            // for this key land in that entry.
            entry = new LinkedEntry<>(key);
            keyToEntry.put(key, entry);
        } else {
            key.offer();
        }
        makeHead(entry);
        return entry.removeLast();
    }

    public void put(K key, V value) {
        LinkedEntry<K, V> entry = keyToEntry.get(key);
        if (entry == null) {
            entry = new LinkedEntry<>(key);
            // New keys start at the tail, so a key that is only put is evicted before keys that
            // were fetched.
            makeTail(entry);
            keyToEntry.put(key, entry);
        } else {
            key.offer();
        }
        if (entry.values == null) {
            entry.values = new ArrayList<>();
        }
        entry.values.add(value);
    }

    private void makeHead(LinkedEntry<K, V> entry) {
        removeEntry(entry);
        entry.prev = head;
        entry.next = head.next;
        updateEntry(entry);
    }

    private void makeTail(LinkedEntry<K, V> entry) {
        removeEntry(entry);
        entry.prev = head.prev;
        entry.next = head;
        updateEntry(entry);
    }

    private static void removeEntry(LinkedEntry entry) {
        entry.prev.next = entry.next;
        entry.next.prev = entry.prev;
    }

    private static void updateEntry(LinkedEntry entry) {
        entry.next.prev = entry;
        entry.prev.next = entry;
    }

    /**
     * 从缓存中移除一个最近最少用到的元素
     */
    @Nullable
    public V removeLast() {
        LinkedEntry<K, V> last = head.prev;
        // Example: if the tail entry is empty and the entry before it holds two values, the tail
        // is unlinked and unmapped, and the other entry's last value is returned.
        while (!last.equals(head)) {
            V removed = last.removeLast();
            if (removed != null) {
                return removed;
            }
            // 该条目已没有值，从链表和映射中移除
            removeEntry(last);
            keyToEntry.remove(last.key);
            last.key.offer();
            // The unlinked entry still holds its own prev pointer, so the walk can go on from it.
            last = last.prev;
        }
        return null;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("GroupedLinkedMap( ");
        boolean hadAtLeastOneItem = false;

        LinkedEntry<K, V> current = head.next;
        while (!current.equals(head)) {
            hadAtLeastOneItem = true;
            sb.append('{').append(current.key).append(':').append(current.size()).append("}, ");
            current = current.next;
        }
        if (hadAtLeastOneItem) {
            // Drops the trailing ", " left after the last item.
            sb.delete(sb.length() - 2, sb.length());
        }
        return sb.append(" )").toString();
    }
}
