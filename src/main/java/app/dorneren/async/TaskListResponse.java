package app.dorneren.async;

import app.reward.ApiResponse;
import app.reward.TaskItem;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * Answer of /task/list and /task/beginner/list: the user's tasks, in the server's order.
 */
public final class TaskListResponse extends ApiResponse {
    @SerializedName("result")
    private List<TaskItem> result;

    public final List<TaskItem> getData() {
        return result == null ? Collections.<TaskItem>emptyList() : result;
    }
}
