package app.reward;

/**
 * A pending row with the to-do item it points at, as the pending list query returns them.
 */
public final class PendingWithItem {
    public final PendingTodo pending;
    public final TodoInfo item;

    public PendingWithItem(PendingTodo pending, TodoInfo item) {
        this.pending = pending;
        this.item = item;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PendingWithItem)) {
            return false;
        }
        PendingWithItem other = (PendingWithItem) obj;
        return java.util.Objects.equals(pending, other.pending) && java.util.Objects.equals(item, other.item);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(pending) * 31 + java.util.Objects.hashCode(item);
    }
}
