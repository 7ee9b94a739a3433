package app.dorneren.async;

import java.io.Serializable;

/**
 * Mutable holder for a single value.
 */
public final class ValueHolder<T> implements Serializable {

  /**
   * Public and unsynchronized; callers read and write it directly.
   */
  public T value;

  @Override public String toString() {
    return String.valueOf(value);
  }
}
