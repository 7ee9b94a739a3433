package app.reward;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of /mood/get: the feelings the user has recorded.
 */
public final class MoodResponse extends ApiResponse {
    @SerializedName("result")
    private List<FeelRecord> result;

    public final List<FeelRecord> getData() {
        return result;
    }
}
