/*
 * Value object pairing a completed entry with its info, both required non-null; equality, hashing
 * and the text form are all built from those two fields.
 */
package app.dorneren.async;

import app.reward.CompletedTodo;
import app.reward.StringBuilders;
import app.reward.TodoInfo;
import kotlin.jvm.internal.Intrinsics;

public final class RelationCompleted {
    public final CompletedTodo completed;
    public final TodoInfo info;

    public RelationCompleted(CompletedTodo completed, TodoInfo todoItem) {
        Intrinsics.checkNotNullParameter(completed, "completed");
        Intrinsics.checkNotNullParameter(todoItem, "info");
        this.completed = completed;
        this.info = todoItem;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is final, so only another RelationCompleted with equal parts can match.
        if (!(obj instanceof RelationCompleted)) {
            return false;
        }
        RelationCompleted relationCompleted = (RelationCompleted) obj;
        if (!Intrinsics.areEqual(this.completed, relationCompleted.completed)) {
            return false;
        }
        return Intrinsics.areEqual(this.info, relationCompleted.info);
    }

    public int hashCode() {
        // Standard 31-multiplier combination: a completed hash of 2 and an info hash of 5 give 2 *
        // 31 + 5 = 67.
        return this.info.hashCode() + (this.completed.hashCode() * 31);
    }

    public String toString() {
        // Yields text such as RelationCompleted(completed=..., info=...), using each field's own
        // toString.
        StringBuilder builder = StringBuilders.of("RelationCompleted(completed=");
        builder.append(this.completed);
        builder.append(", info=");
        builder.append(this.info);
        builder.append(')');
        return builder.toString();
    }
}
