package app.reward;

/**
 * Reads the ad behind one platform's ad objects (resolveAd does the platform's part) and logs it
 * when the ad is shown.
 */
public abstract class ResultConverter implements AdSourceProvider {
    public final ConverterHost.ConverterOptions pid;

    public ResultConverter(ConverterHost.ConverterOptions pid) {
        this.pid = pid;
    }

    /**
     * Null when the object holds no readable ad.
     */
    public abstract AdHolder resolveAd(Object ad);

    @Override
    public AdHolder getAdHolder(Object reference) {
        return resolveAd(reference);
    }

    @Override
    public void bind(Object reference, String sid, long shownAt) {
        AdHolder holder = resolveAd(reference);
        if (holder != null) {
            AdLogger.info("AdSource", "shown " + sid + " from " + pid.id + ": " + holder.corporationName + " " + holder.adText);
        }
    }

    @Override
    public void release(Object reference) {
    }
}
