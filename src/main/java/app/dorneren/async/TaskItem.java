package app.dorneren.async;

import com.google.gson.annotations.SerializedName;

/**
 * One task as /task/list and /task/beginner/list send it: its code, the coins it pays, how far
 * the user has got and its status (1 in progress, 2 completed and reward waiting, 3 reward
 * taken).
 */
public final class TaskItem {
    @SerializedName("id")
    private String id;

    @SerializedName("reward")
    private int reward;

    @SerializedName("progress")
    private int progress;

    @SerializedName("status")
    private int status;

    @SerializedName("config")
    private Config config;

    public final String getId() {
        return id;
    }

    public final int getReward() {
        return reward;
    }

    public final int getProgress() {
        return progress;
    }

    public final int getStatus() {
        return status;
    }

    public final Config getConfig() {
        return config == null ? new Config() : config;
    }

    /**
     * The display order of a task in the given status: the status itself, so in-progress tasks
     * (1) come before completed ones (2) and those whose reward is taken (3); anything else
     * counts as in progress.
     */
    public final int getSortOrder(int status) {
        return status >= 1 && status <= 3 ? status : 1;
    }

    public static final class Config {
        @SerializedName("maxCount")
        private int maxCount = 1;

        public final int getMaxCount() {
            return maxCount;
        }
    }
}
