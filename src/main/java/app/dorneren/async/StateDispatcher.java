package app.dorneren.async;

/**
 * Stand-in for the library type whose listeners ActionHandler.onStateChanged chains (the library
 * was not identified); only its listener type is used.
 */
public final class StateDispatcher {
    private StateDispatcher() {
    }

    public interface Listener {
        void onStateChanged(StateUpdate update);
    }
}
