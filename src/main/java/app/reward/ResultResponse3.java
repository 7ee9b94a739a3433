/*
 * API response whose result is filled by Gson from the JSON key result.
 */
package app.reward;

import com.google.gson.annotations.SerializedName;

public final class ResultResponse3 extends ApiResponse {
    @SerializedName("result")
    private ResultData result;

    public final ResultData getResult() {
        return result;
    }
}
