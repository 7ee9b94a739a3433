/*
 * API response whose JSON "result" field Gson maps to a Pet, read through getResult.
 */
package app.dorneren.async;

import app.reward.ApiResponse;
import com.google.gson.annotations.SerializedName;

public final class ResultWrapper2 extends ApiResponse {
    @SerializedName("result")
    private Pet result;

    public final Pet getResult() {
        return this.result;
    }
}
