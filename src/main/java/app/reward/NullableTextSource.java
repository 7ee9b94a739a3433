/*
 * Supplies a text value that may be null.
 */
package app.reward;

import androidx.annotation.Nullable;

public interface NullableTextSource {
    @Nullable
    String getText();
}
