package app.reward;

import app.dorneren.async.RelationCompleted;

public final class EngineHolder {
    public static final ShopItem ENGINE;

    static {
        // The same info instance is shared by both wrappers.
        TodoInfo info = new TodoInfo(null, 0, 0L, 7);
        // Built once when the class loads; every reader shares this instance.
        ENGINE = new TodoItemModel(new RelationCompleted(new CompletedTodo(info), info));
    }
}
