package app.reward;

/**
 * One ad platform (ssp) of the ad SDK, named by key ("csj", "gdt", "baidu", "jy"), and the ad
 * sources (pids) it serves.
 */
public final class ConverterHost {
    public final String key;

    public ConverterHost(String key) {
        this.key = key;
    }

    /**
     * One ad source of a platform: its code id at the platform and the type of loader that serves
     * it ("csjDrawVideo", "gdtUnifiedBanner", "baiduFeed", "jyNative").
     */
    public static final class ConverterOptions {
        public final ConverterHost source;
        public final String id;
        public final String type;

        public ConverterOptions(ConverterHost source, String id, String type) {
            this.source = source;
            this.id = id;
            this.type = type;
        }
    }
}
