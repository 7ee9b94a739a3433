/*
 * Result-style helper in which a failed outcome is a Failure that wraps a Throwable, and any other
 * value counts as success; exceptionOrNull pulls the throwable out.
 */
package app.reward;

import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;

public final class Result2<T> implements Serializable {

    /**
     * Returns null for successes, including a null obj, because instanceof is false for null.
     */
    public static final Throwable exceptionOrNull(Object obj) {
        if (obj instanceof Failure) {
            return ((Failure) obj).exception;
        }
        return null;
    }

    public static final class Failure implements Serializable {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }

        public boolean equals(Object obj) {
            // Two failures are equal when their exceptions are equal under the null-tolerant
            // Intrinsics.areEqual.
            return (obj instanceof Failure) && Intrinsics.areEqual(this.exception, ((Failure) obj).exception);
        }

        public int hashCode() {
            return this.exception.hashCode();
        }

        public String toString() {
            StringBuilder builder = BuilderHelper.newBuilder("Failure(");
            builder.append(this.exception);
            builder.append(')');
            return builder.toString();
        }
    }
}
