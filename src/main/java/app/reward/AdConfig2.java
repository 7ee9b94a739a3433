package app.reward;

/**
 * Settings of one ad slot: whether it is on, how many hours after the first launch it may show,
 * and how often a banner container refreshes it.
 */
public final class AdConfig2 {
    /**
     * Used for every slot the remote config does not mention: ads on, no delay, no refresh.
     */
    public static final AdConfig2 DEFAULT = new AdConfig2(true, 0L, 0, 0, false);

    public final boolean enabled;
    public final long delayHours;
    /**
     * Refresh period in seconds.
     */
    public final int cycle;
    public final int maxTimes;
    public final boolean refreshEnabled;

    public AdConfig2(boolean enabled, long delayHours, int cycle, int maxTimes, boolean refreshEnabled) {
        this.enabled = enabled;
        this.delayHours = delayHours;
        this.cycle = cycle;
        this.maxTimes = maxTimes;
        this.refreshEnabled = refreshEnabled;
    }
}
