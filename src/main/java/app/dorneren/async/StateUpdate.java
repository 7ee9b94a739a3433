package app.dorneren.async;

/**
 * Stand-in (see {@link StateDispatcher}): one state change handed to each listener.
 */
public interface StateUpdate {
}
