package app.reward;

import app.dorneren.async.RelationCompleted;
import app.dorneren.async.PendingRelation;

import androidx.lifecycle.LiveData;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Queries of the to-do tables (todo_info, todo_pending, todo_completed); TodoDaoImpl runs them.
 */
public interface MemorialDao {
    /** Saves a new item together with its pending row. */
    void insert(TodoInfo item, PendingTodo task);

    /** Puts the pending rows back, replacing rows with the same id. */
    void insert(List<PendingTodo> items);

    void insert(CompletedTodo item);

    /** Removes deleted or one-off items that no pending or completed row points at any more. */
    void deleteUnusedItems();

    /** Moves the item from pending to completed. */
    void completePending(PendingRelation relation);

    Object getPendingItems(Continuation<? super List<TodoInfo>> continuation);

    void delete(TodoInfo item);

    void delete(PendingTodo task);

    void delete(CompletedTodo item);

    /**
     * Drops the pending row and marks its item deleted; the item row stays while completed rows
     * still point at it.
     */
    default void delete(PendingRelation relation) {
        delete(relation.pending);
        update(TodoInfo.copy(relation.info, 0L, null, 0L, 0L, 0, 1, 0x1f));
    }

    void update(TodoInfo task);

    /** Items not deleted whose repeat mode is one of repeats, oldest first. */
    List<TodoInfo> getItemsByRepeat(List<Integer> repeats);

    LiveData<List<PendingRelation>> getPendingLiveData();

    LiveData<List<RelationCompleted>> getCompletedLiveData();
}
