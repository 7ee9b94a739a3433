package app.reward;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "todo_pending")
public final class PendingTodo {
    /**
     * Because of autoGenerate, Room treats an id of 0 as unset and assigns a new key on insert.
     * The no-argument constructor relies on this.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "pending_id")
    public final long pendingId;
    @ColumnInfo(name = "pending_time")
    public final long pendingTime;

    public PendingTodo(long pendingId, long pendingTime) {
        this.pendingId = pendingId;
        this.pendingTime = pendingTime;
    }

    /**
     * A pending row for the item with this id, pending from now.
     */
    public PendingTodo(long pendingId) {
        // A mask of 2 keeps the given id and sets the time to System.currentTimeMillis().
        this(pendingId, 0, 2);
    }

    public PendingTodo() {
        // A mask of 3 sets the id to 0, leaving Room to assign it, and sets the time to now.
        this(0, 0, 3);
    }

    // Bit 1 of defaults resets the id to 0, bit 2 sets the time to now.
    public PendingTodo(long pendingId, long pendingTime, int defaults) {
        this((defaults & 1) != 0 ? 0 : pendingId, (defaults & 2) != 0 ? System.currentTimeMillis() : pendingTime);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PendingTodo)) {
            return false;
        }
        PendingTodo pendingTodo = (PendingTodo) obj;
        return this.pendingId == pendingTodo.pendingId && this.pendingTime == pendingTodo.pendingTime;
    }

    @Override
    public int hashCode() {
        return (Long.hashCode(this.pendingId) * 31) + Long.hashCode(this.pendingTime);
    }

    @Override
    public String toString() {
        // The output labels the time as updateTime, so logs show that name and not pendingTime.
        return "TodoPending(id=" + this.pendingId + ", updateTime=" + this.pendingTime + ')';
    }
}
