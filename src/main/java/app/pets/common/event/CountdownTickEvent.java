package app.pets.common.event;

/**
 * Posted on the default EventBus at each tick of the gift box's countdown, with the milliseconds
 * left.
 */
public final class CountdownTickEvent {
    public final long remaining;

    public CountdownTickEvent(long remaining) {
        this.remaining = remaining;
    }
}
