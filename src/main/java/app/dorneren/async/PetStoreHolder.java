package app.dorneren.async;

public final class PetStoreHolder {
    public static final TodoStore store;

    static {
        // Built once at class load around one default item, which the data source and the wrapper
        // share.
        TodoItem todoItem = new TodoItem(null, 0, 0L, 7);
        store = new TodoItemWrapper(new RelationCompleted(new TodoDataSource(todoItem), todoItem));
    }
}
