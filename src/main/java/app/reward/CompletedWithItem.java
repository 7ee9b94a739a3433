package app.reward;

/**
 * A completed row with the to-do item it points at, as the completed list query returns them.
 */
public final class CompletedWithItem {
    public final CompletedTodo completed;
    public final TodoInfo item;

    public CompletedWithItem(CompletedTodo completed, TodoInfo item) {
        this.completed = completed;
        this.item = item;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompletedWithItem)) {
            return false;
        }
        CompletedWithItem other = (CompletedWithItem) obj;
        return java.util.Objects.equals(completed, other.completed) && java.util.Objects.equals(item, other.item);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(completed) * 31 + java.util.Objects.hashCode(item);
    }
}
