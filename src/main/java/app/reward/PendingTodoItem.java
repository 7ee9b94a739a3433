package app.reward;

import app.dorneren.async.PendingRelation;

import app.dorneren.async.PetDatabaseHolder;

/**
 * A pending row of the to-do list. It can be ticked off and edited.
 */
public final class PendingTodoItem extends ShopItem {
    public final PendingRelation relation;

    public PendingTodoItem(PendingRelation relation) {
        this.relation = relation;
    }

    @Override
    public TodoInfo getInfo() {
        return relation.info;
    }

    @Override
    public boolean isChecked() {
        return false;
    }

    @Override
    public boolean isEditable() {
        return true;
    }

    /**
     * Drops the pending row and marks the item deleted; completed rows of the item stay.
     */
    @Override
    public void delete() {
        PetDatabaseHolder.database.todoDao().delete(relation);
    }

    /**
     * Moves the to-do from the pending list to the completed list. Blocking, like delete.
     */
    public void complete() {
        PetDatabaseHolder.database.todoDao().completePending(relation);
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof PendingTodoItem && relation.equals(((PendingTodoItem) obj).relation));
    }

    @Override
    public int hashCode() {
        return relation.hashCode();
    }
}
