package app.reward;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class ExceptionState {

  /**
   * 1 means handled and 0 means not; it is an int so the field updater can change it.
   */
  private volatile int _handled;

  /**
   * Lets callers change _handled atomically, for example compareAndSet(state, 0, 1), so only one
   * of them wins.
   */
  public static final AtomicIntegerFieldUpdater HANDLED_UPDATER =
      AtomicIntegerFieldUpdater.newUpdater(ExceptionState.class, "_handled");

  public final Throwable cause;

  /**
   * Constructs a new instance with the given cause exception and handled state.
   */
  public ExceptionState(Throwable cause, boolean handled) {
    this.cause = cause;
    this._handled = handled ? 1 : 0;
  }

  /**
   * Returns `true` when this exception has already been handled, or `false` otherwise.
   */
  public final boolean isHandled() {
    return _handled != 0;
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + "[" + cause + "]";
  }

  // When bit 2 of the mask is set, handled defaults to false.
  public ExceptionState(Throwable cause, boolean handled, int mask) {
    // For example, mask 2 with handled true gives false, and mask 0 keeps true.
    boolean handledOrDefault = (mask & 2) != 0 ? false : handled;
    this.cause = cause;
    this._handled = handledOrDefault ? 1 : 0;
  }
}
