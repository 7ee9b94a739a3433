package app.reward;

/**
 * The channel Umeng is started with: the one the server named in the cached init config.
 */
public final class ChannelProvider {

    public static String getChannel() {
        InitConfig config = LazyUtil.getUmengConfig();
        return config != null ? config.channel : "";
    }
}
