package app.reward;

/**
 * The reader of Tencent (gdt) banners. A banner view keeps its ad to itself, so there is nothing
 * to read.
 */
public final class BannerAdSource extends ResultConverter {

    public BannerAdSource(ConverterHost.ConverterOptions pid) {
        super(pid);
    }

    @Override
    public AdHolder resolveAd(Object ad) {
        return null;
    }
}
