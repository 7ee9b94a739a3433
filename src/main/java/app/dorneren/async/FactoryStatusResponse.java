package app.dorneren.async;

import app.reward.ApiResponse;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of /factory/status/v2: the farm's bubble count and its production.
 */
public final class FactoryStatusResponse extends ApiResponse {
    @SerializedName("result")
    private FactoryStatus result;

    public final FactoryStatus getData() {
        return result;
    }

    public final FactoryStatus data() {
        return result;
    }
}
