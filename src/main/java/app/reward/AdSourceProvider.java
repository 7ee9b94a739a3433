package app.reward;

/**
 * Gives the ad behind an ad SDK object, and is told when that object is shown and released.
 */
public interface AdSourceProvider {
    AdHolder getAdHolder(Object reference);

    void bind(Object reference, String item, long id);

    void release(Object reference);
}
