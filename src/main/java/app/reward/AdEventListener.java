package app.reward;

/**
 * Follows the news feed's ad slots; release is called when the feed no longer shows a slot.
 */
public interface AdEventListener {
    void release(AdPosition2 position);
}
