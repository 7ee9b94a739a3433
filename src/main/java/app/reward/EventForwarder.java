/*
 * Relays each pay callback host event to the stored handler by posting a runnable with only the
 * event type to the main thread.
 */
package app.reward;

public class EventForwarder implements PayCallbackHost.Listener {
    final public PayClient.Handler callback;

    public EventForwarder(PayCallbackHost source, PayClient.Handler callback) {
        this.callback = callback;
    }

    @Override
    public void onEvent(int type, boolean success) {
        MainThreadPoster.postToMain(new CallbackRunnable(type, callback));
    }
}
