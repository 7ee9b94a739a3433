package app.reward;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of /factory/status/v2: the farm's bubble count and its production.
 */
public final class FactoryStatusResponse extends ApiResponse {
    @SerializedName("result")
    private FarmHelper result;

    public final FarmHelper getResult() {
        return result;
    }
}
