/*
 * Timed item whose single run calls its listener with false, 2 and 0, then returns -1L.
 */
package app.reward;

public final class TimeoutTask extends TimedItem {
	public final TaskListener listener;

	@Override
	public long runOnce() {
		listener.onEvent(false, 2, 0);
		return -1L;
	}

	public TimeoutTask(String messageParam, boolean silentParam, String title, boolean autoDismiss, TaskListener listener) {
		super(title, autoDismiss);
		this.listener = listener;
	}
}
