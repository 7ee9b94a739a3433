/*
 * Deferred task that appends one entry to its owner registry's entries list. Nothing is added
 * until run is called.
 */
package app.reward;

public class ItemAddRunnable implements Runnable {
    public final EntryRegistry owner;

    public final EntryRegistry.Entry item;

    public ItemAddRunnable(EntryRegistry owner, EntryRegistry.Entry item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void run() {
        this.owner.entries.add(this.item);
    }
}
