/*
 * A single-method test that reports whether a possibly null value matches.
 */
package app.reward;

import androidx.annotation.Nullable;

public interface Condition {
    boolean matches(@Nullable Object value);
}
