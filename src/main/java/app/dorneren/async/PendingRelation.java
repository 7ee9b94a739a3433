/*
 * Immutable value that pairs a pending item with its info, and both must be non-null when it is
 * built. Equality, hashing and the text form all derive from these two fields, so relations with
 * equal fields behave as the same key in maps and sets.
 */
package app.dorneren.async;

import app.reward.PendingTodo;
import app.reward.TodoInfo;
import kotlin.jvm.internal.Intrinsics;

public final class PendingRelation {
    public final PendingTodo pending;
    public final TodoInfo info;

    public PendingRelation(PendingTodo pending, TodoInfo info) {
        Intrinsics.checkNotNullParameter(pending, "pending");
        Intrinsics.checkNotNullParameter(info, "info");
        this.pending = pending;
        this.info = info;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PendingRelation)) {
            return false;
        }
        PendingRelation other = (PendingRelation) o;
        if (!Intrinsics.areEqual(pending, other.pending)) {
            return false;
        }
        if (!Intrinsics.areEqual(info, other.info)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = pending.hashCode();
        // Combines the two hashes with the usual factor of 31. If pending hashes to 2 and info to
        // 5, the result is 5 + 2 * 31 = 67. The constructor rejects nulls, so no null check is
        // needed here.
        return info.hashCode() + result * 31;
    }

    @Override
    public String toString() {
        StringBuilder builder2 = new StringBuilder("RelationPending(pending=")
                .append(pending)
                .append(", info=")
                .append(info)
                .append(')');

        return builder2.toString();
    }
}
