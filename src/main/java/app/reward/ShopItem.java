package app.reward;

/**
 * One row of the to-do list: a pending to-do (PendingTodoItem) or a completed one (TodoItemModel),
 * each with the item it points at.
 */
public abstract class ShopItem {
    public abstract TodoInfo getInfo();

    /** Completed rows show a ticked box. */
    public abstract boolean isChecked();

    /** Only editable rows react to the box and to clicks on the row. */
    public abstract boolean isEditable();

    /** Removes the row from the database. Blocking, so callers run it off the main thread. */
    public abstract void delete();
}
