package app.dorneren.async;

import kotlin.jvm.internal.Intrinsics;

/**
 * Equality uses both fields. The hash is 31 * pending.hashCode() + info.hashCode().
 */
public final class PendingRelation {
    public final PendingItem pending;
    public final TodoItem info;

    public PendingRelation(PendingItem pending, TodoItem info) {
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
        return info.hashCode() + result * 31;
    }

    @Override
    public String toString() {
        // The label reads "RelationPending", so logs show that name rather than the class name.
        StringBuilder builder2 = SpannableHelper.start("RelationPending(pending=")
                .append(pending)
                .append(", info=")
                .append(info)
                .append(')');

        return builder2.toString();
    }
}
