package app.reward;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

/**
 * Resolves a value from a pair of start and end values. By default the value given
 * at construction is returned.
 *
 * @param <T>
 */
public class ValueHolder<T> {
  /**
   * A single pair is reused on every evaluate call, so resolve must not keep a reference to it
   * after it returns.
   */
  public final ValuePair<T> scratch = new ValuePair<>();
  @Nullable
  public T value = null;

  public ValueHolder() {
  }

  /**
   * A fixed value that resolve returns unless a subclass overrides it.
   */
  public ValueHolder(@Nullable T value) {
    this.value = value;
  }

  /**
   * Stores the start and end values in the scratch pair and resolves the result from it.
   *
   * @param startFrame  The start frame at the current progress.
   * @param endFrame    The end frame at the current progress.
   * @param startValue  The start value at the current progress.
   * @param endValue    The end value at the current progress.
   * @param linearKeyframeProgress      Current progress from 0 to 1 in the frame start -> end.
   * @param interpolatedKeyframeProgress Current progress between 0 and 1 that has been interpolated with
   *                         the interpolator and/or path interpolator.
   * @param overallProgress Current progress from 0 to 1 in the entire animation.
   */
  @SuppressWarnings("UnusedParameters")
  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public final @Nullable T evaluate(
      float startFrame, float endFrame, T startValue, T endValue,
      float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress) {
    // Both values are written before resolve runs, so resolve always sees the current pair.
    // Calling evaluate concurrently on one instance would let callers overwrite each other's pair.
    scratch.first = startValue;
    scratch.second = endValue;
    return resolve(scratch);
  }

  /**
   * Can be overridden to compute the value from the start and end values.
   *
   * @param valuePair the holder of the start and end values
   */
  public @Nullable T resolve(ValuePair<T> valuePair) {
    // The default ignores the pair and returns the fixed value, which may be null.
    return value;
  }
}
