package app.reward;

/**
 * The channels of the news feed, each with the title its tab shows.
 */
public enum ChannelCategory {
    CHANNEL_RECOMMEND("推荐"),
    CHANNEL_SHORT_VIDEO("小视频"),
    CHANNEL_HOTSPOT("热点"),
    CHANNEL_LOCAL("本地"),
    CHANNEL_BEAUTYGIRL("美女"),
    CHANNEL_LAUGH("搞笑"),
    CHANNEL_ENTERTAINMENT("娱乐"),
    CHANNEL_LIFE("生活"),
    CHANNEL_FINANCE("财经"),
    CHANNEL_CAR("汽车"),
    CHANNEL_MILITARY("军事"),
    CHANNEL_TECHNOLOGY("科技"),
    CHANNEL_GAME("游戏");

    public final String title;

    ChannelCategory(String title) {
        this.title = title;
    }
}
