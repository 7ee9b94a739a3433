/*
 * Gson response type that adds a "result" payload to the fields inherited from ApiResponse.
 */
package app.reward;

import com.google.gson.annotations.SerializedName;

public final class ResultResponse4 extends ApiResponse {
    @SerializedName("result")
    private ResultData result;

    public final ResultData getResult() {
        return this.result;
    }
}
