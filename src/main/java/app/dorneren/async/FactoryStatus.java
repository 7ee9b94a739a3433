package app.dorneren.async;

import com.google.gson.annotations.SerializedName;

/**
 * The farm as the server reports it. "level" is the number of bubbles waiting (10 is full); the
 * farm's own level and output are in info.
 */
public final class FactoryStatus {
    @SerializedName("level")
    private int level;

    @SerializedName("isFull")
    private boolean full;

    /** Seconds until the next bubble; 0 when full. */
    @SerializedName("countdown")
    private long countdown;

    /** The same wait in milliseconds. */
    @SerializedName("delay")
    private long delay;

    @SerializedName("info")
    private Info info;

    public final int getLevel() {
        return level;
    }

    public final int count() {
        return level;
    }

    public final boolean isFull() {
        return full;
    }

    public final long getCountdown() {
        return countdown;
    }

    public final long delay() {
        return delay;
    }

    public final Info getInfo() {
        return info == null ? new Info() : info;
    }

    public static final class Info {
        @SerializedName("level")
        private int level;

        /** Coins made per hour. */
        @SerializedName("yuanqi")
        private int yuanqi;

        public final int getLevel() {
            return level;
        }

        public final int getYuanqi() {
            return yuanqi;
        }
    }
}
