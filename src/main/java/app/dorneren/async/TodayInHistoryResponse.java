package app.dorneren.async;

import app.reward.ApiResponse;
import com.google.gson.JsonArray;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of /book/today_in_history: what happened on the day asked for, one entry a
 * page. The entries are stored as sent and read back by
 * BookContentManager.getBookPages, so they stay raw JSON here.
 */
public final class TodayInHistoryResponse extends ApiResponse {
    @SerializedName("result")
    private JsonArray result;

    public final JsonArray getData() {
        return result == null ? new JsonArray() : result;
    }
}
