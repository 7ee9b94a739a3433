/*
 * Creates a Shape from a dg0 and an x7, or returns null when none is made.
 */
package app.reward;

import androidx.annotation.Nullable;

public interface TaskFactory {
  @Nullable
  Shape create(dg0 drawable, x7 layer);
}
