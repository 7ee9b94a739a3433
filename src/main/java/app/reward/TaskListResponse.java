/*
 * Gson response model whose JSON "result" array maps to a list of task items.
 */
package app.reward;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class TaskListResponse extends ApiResponse {

    @SerializedName("result")
    private List<TaskItem> results;

    public final List<TaskItem> getResults() {
        // Gson leaves this field null when "result" is missing from the JSON, so callers may get
        // null back.
        return this.results;
    }
}
