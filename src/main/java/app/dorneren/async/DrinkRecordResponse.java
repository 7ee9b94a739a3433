package app.dorneren.async;

import app.reward.ApiResponse;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of /drink/history and /drink/record: the day asked for, or today after a record.
 */
public final class DrinkRecordResponse extends ApiResponse {
    @SerializedName("result")
    private DrinkHistory result;

    public final DrinkHistory getData() {
        return result;
    }
}
