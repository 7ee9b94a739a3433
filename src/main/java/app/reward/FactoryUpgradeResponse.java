/*
 * Gson response model that carries the "result" field as LevelInfo.
 */
package app.reward;

import com.google.gson.annotations.SerializedName;

public final class FactoryUpgradeResponse extends ApiResponse {
    @SerializedName("result")
    private LevelInfo result;

    /**
     * Null when the JSON has no "result" field.
     */
    public final LevelInfo getResult() {
        return this.result;
    }
}
