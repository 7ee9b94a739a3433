package app.reward;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of /task/status and /task/reward: where the task stands and what it pays.
 */
public final class TaskRewardResult extends ApiResponse {
    @SerializedName("result")
    private TaskStatus result;

    public final TaskStatus data() {
        return result;
    }

    public static final class TaskStatus {
        @SerializedName("completed")
        private boolean completed;

        @SerializedName("hasReward")
        private boolean hasReward;

        @SerializedName("reward")
        private Reward reward;

        public final boolean isCompleted() {
            return completed;
        }

        /**
         * True while the task's reward has not been taken.
         */
        public final boolean hasReward() {
            return hasReward;
        }

        public final Reward reward() {
            return reward;
        }
    }

    public static final class Reward {
        @SerializedName("amount")
        private int amount;

        public final int amount() {
            return amount;
        }
    }
}
