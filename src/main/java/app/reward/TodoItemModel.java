package app.reward;

import app.dorneren.async.RelationCompleted;

import app.dorneren.async.PetDatabaseHolder;

/**
 * A completed row of the to-do list. It shows ticked and is not edited any more.
 */
public final class TodoItemModel extends ShopItem {
    public final RelationCompleted relation;

    public TodoItemModel(RelationCompleted relation) {
        this.relation = relation;
    }

    @Override
    public TodoInfo getInfo() {
        return relation.info;
    }

    @Override
    public boolean isChecked() {
        return true;
    }

    @Override
    public boolean isEditable() {
        return false;
    }

    /**
     * Drops the completed row, then the items nothing points at any more.
     */
    @Override
    public void delete() {
        PetDatabaseHolder.database.todoDao().delete(relation.completed);
        PetDatabaseHolder.database.todoDao().deleteUnusedItems();
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof TodoItemModel && relation.equals(((TodoItemModel) obj).relation));
    }

    @Override
    public int hashCode() {
        return relation.hashCode();
    }
}
