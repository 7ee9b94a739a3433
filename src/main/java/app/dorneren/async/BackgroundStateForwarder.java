/*
 * Reacts to background-state changes from a BackgroundStateMonitor. When the app returns to the
 * foreground, it flushes through the monitor's flusher. Moving to the background does nothing.
 */
package app.dorneren.async;

import java.util.Objects;

public final class BackgroundStateForwarder implements BackgroundStateMonitor.BackgroundStateCallback {
  public final BackgroundStateMonitor monitor;

  public BackgroundStateForwarder(BackgroundStateMonitor monitor) {
    this.monitor = monitor;
  }

  @Override
  public final void onBackgroundStateChanged(boolean isBackground) {
    final BackgroundStateMonitor monitor = this.monitor;
    Objects.requireNonNull(monitor);
    if (!isBackground) {
      monitor.flusher.get().flush();
    }
  }
}
