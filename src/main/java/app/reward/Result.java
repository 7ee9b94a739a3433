/*
 * Holds either a value or an error, chosen by which constructor runs, with the other field null.
 * Equality and hashing compare errors by toString(), so errors of the same class and message count
 * as equal.
 */
package app.reward;

import androidx.annotation.Nullable;

import java.util.Arrays;

public final class Result<V> {
    @Nullable
    public final Throwable error;

    @Nullable
    public final V value;

    public Result(V v) {
        this.value = v;
        this.error = null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Result)) {
            return false;
        }
        Result result = (Result) obj;
        V v = this.value;
        // Value results match on value equality. A null value never matches here, so two results
        // with both fields null are unequal unless they are the same object.
        if (v != null && v.equals(result.value)) {
            return true;
        }
        Throwable th = this.error;
        if (th == null || result.error == null) {
            return false;
        }
        return th.toString().equals(result.error.toString());
    }

    @Override
    public int hashCode() {
        // Hashing uses the error's toString(), as equals does, so results that are equal by error
        // also hash alike.
        return Arrays.hashCode(new Object[]{this.value, this.error == null ? null : this.error.toString()});
    }

    public Result(Throwable th) {
        this.error = th;
        this.value = null;
    }
}
