package app.reward;

public final class EngineHolder {
    public static final ShopItem ENGINE;

    static {
        // The same info instance is shared by both wrappers.
        TodoInfo info = new TodoInfo(null, 0, 0L, 7);
        // Built once when the class loads; every reader shares this instance.
        ENGINE = new TodoItemModel(new CompletedWithItem(new CompletedTodo(info), info));
    }
}
