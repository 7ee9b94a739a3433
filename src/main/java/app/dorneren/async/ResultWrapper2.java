package app.dorneren.async;

import com.google.gson.annotations.SerializedName;

public final class ResultWrapper2 extends BaseResponse {
    /**
     * Holds the pet parsed from the response's "result" field.
     */
    @SerializedName("result")
    private Pet result;

    public final Pet getResult() {
        return this.result;
    }
}
