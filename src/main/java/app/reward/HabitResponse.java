package app.reward;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * Answer of /habit/get: the habits the user has saved.
 */
public final class HabitResponse extends ApiResponse {
    @SerializedName("result")
    private List<Habit> result;

    public final List<Habit> getData() {
        return result == null ? Collections.emptyList() : result;
    }
}
