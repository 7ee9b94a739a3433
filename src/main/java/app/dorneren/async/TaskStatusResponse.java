/*
 * Gson fills result from the JSON "result" object. data() returns it as sent, so it may be null,
 * but reward() and coin() always give a value.
 */
package app.dorneren.async;

import app.reward.ApiResponse;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of /task/status and /task/reward: where the task stands and the coins it pays.
 */
public final class TaskStatusResponse extends ApiResponse {
    @SerializedName("result")
    private TaskStatus result;

    public final TaskStatus data() {
        return result;
    }

    public static final class TaskStatus {
        @SerializedName("reward")
        private Reward reward;

        public final Reward reward() {
            // When no "reward" arrived, each call builds a new empty Reward, whose coin() reads 0.
            return reward == null ? new Reward() : reward;
        }
    }

    public static final class Reward {
        @SerializedName("coin")
        private int coin;

        public final int coin() {
            return coin;
        }
    }
}
