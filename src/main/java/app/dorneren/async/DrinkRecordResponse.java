package app.dorneren.async;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of /drink/history and /drink/record: the day asked for, or today after a record.
 */
public final class DrinkRecordResponse extends BaseResponse {
    @SerializedName("result")
    private DrinkHistory result;

    public final DrinkHistory getData() {
        return result;
    }
}
