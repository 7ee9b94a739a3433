package app.reward;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One finished to-do: the item it belongs to and when it was ticked off.
 */
@Entity(tableName = "todo_completed")
public final class CompletedTodo {
    /**
     * A 0 in a new object tells Room to pick the next id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "completed_id")
    public final long completedId;
    @ColumnInfo(name = "completed_time")
    public final long completedTime;
    @ColumnInfo(name = "item_id")
    public final long itemId;

    public CompletedTodo(long completedId, long completedTime, long itemId) {
        this.completedId = completedId;
        this.completedTime = completedTime;
        this.itemId = itemId;
    }

    /**
     * A new row for the item, completed now; Room assigns the id.
     */
    public CompletedTodo(TodoInfo item) {
        // The completion time is the device clock now, in epoch milliseconds.
        this(0L, System.currentTimeMillis(), item.id);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompletedTodo)) {
            return false;
        }
        CompletedTodo other = (CompletedTodo) obj;
        return completedId == other.completedId && completedTime == other.completedTime && itemId == other.itemId;
    }

    @Override
    public int hashCode() {
        // Mixes the three fields with the usual 31 multiplier, so objects equal under equals
        // always hash alike.
        return (Long.hashCode(completedId) * 31 + Long.hashCode(completedTime)) * 31 + Long.hashCode(itemId);
    }

    @Override
    public String toString() {
        return "TodoCompleted(id=" + completedId + ", completedTime=" + completedTime + ", itemId=" + itemId + ')';
    }
}
