package app.reward;

/**
 * An ad source whose platform delivers one native ad per load.
 */
public abstract class BaseNativeAdProvider extends BaseAdLoader {
    /**
     * The ad source, under the name this kind of loader reads it by.
     */
    public final ConverterHost.ConverterOptions tracker;

    public BaseNativeAdProvider(AdTypeInfo adType, ConverterHost.ConverterOptions pid, boolean isNative, boolean appRendered) {
        super(adType, pid, isNative, appRendered);
        this.tracker = pid;
    }

    public abstract void destroyAd(Object ad);

    @Override
    public void unbindAd(Object ad) {
        destroyAd(ad);
    }

    public void setAdListener(AdLoadListener listener) {
        onLoadStart(listener);
    }
}
