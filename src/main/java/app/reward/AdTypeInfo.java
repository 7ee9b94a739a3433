package app.reward;

/**
 * The platform and the kind of ad (1 banner, 5 native, 7 draw video) of an ad source, as its
 * loader reports them.
 */
public final class AdTypeInfo {
    public final String platform;
    public final int type;

    public AdTypeInfo(String platform, int type) {
        this.platform = platform;
        this.type = type;
    }

    public static AdTypeInfo of(ConverterHost.ConverterOptions pid, int type) {
        return new AdTypeInfo(pid.source.key, type);
    }

    @Override
    public String toString() {
        return platform + "/" + type;
    }
}
