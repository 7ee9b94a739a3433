package app.reward;

/**
 * News-feed item data that records how many times its ad container has refreshed.
 */
public class RefreshCountData {
    public int refreshCounts;
}
