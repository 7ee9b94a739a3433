package app.dorneren.async;

/**
 * Posted on the event bus when a purchase made from a screen is done, so that screen carries on
 * (the memorial editor then saves the day it was holding).
 */
public final class RefreshEvent {
    public final boolean success;

    public RefreshEvent(boolean success) {
        this.success = success;
    }
}
