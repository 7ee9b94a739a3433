/*
 * An API response whose JSON result field Gson maps into a private string, read through getResult.
 */
package app.reward;

import com.google.gson.annotations.SerializedName;

public final class ResultResponse extends ApiResponse {
    @SerializedName("result")
    private String result;

    public final String getResult() {
        return this.result;
    }
}
