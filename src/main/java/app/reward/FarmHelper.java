package app.reward;

import com.google.gson.annotations.SerializedName;

/**
 * The farm as the server reports it. "level" and "progress" are the number of bubbles waiting
 * (10 is full); the farm's own level and output are in production().
 */
public final class FarmHelper {
    @SerializedName("level")
    private int level;

    @SerializedName("progress")
    private int progress;

    @SerializedName("isFull")
    private boolean full;

    /** Seconds until the next bubble; 0 when full. */
    @SerializedName("countdown")
    private long countdown;

    /** The same wait in milliseconds. */
    @SerializedName("delay")
    private long delay;

    @SerializedName("info")
    private Production info;

    public final int getLevel() {
        return level;
    }

    public final int progress() {
        return progress;
    }

    public final boolean isFull() {
        return full;
    }

    public final long countdownSeconds() {
        return countdown;
    }

    public final long getDelayMillis() {
        return delay;
    }

    public final Production production() {
        return info == null ? new Production() : info;
    }

    public static final class Production {
        @SerializedName("level")
        private int level;

        @SerializedName("perHour")
        private int perHour;

        public final int level() {
            return level;
        }

        public final int perHour() {
            return perHour;
        }
    }
}
