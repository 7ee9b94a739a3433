/*
 * Gson response model whose JSON "result" maps to ResultData; getResult returns null when absent.
 */
package app.dorneren.async;

import app.reward.ApiResponse;
import com.google.gson.annotations.SerializedName;

public final class ResultWrapper extends ApiResponse {
    @SerializedName("result")
    private ResultData result;

    public final ResultData getResult() {
        return this.result;
    }
}
