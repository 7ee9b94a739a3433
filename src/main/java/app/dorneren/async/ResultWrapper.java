package app.dorneren.async;

import com.google.gson.annotations.SerializedName;

/**
 * Response whose result is bound to the key "result". getResult returns null when the key was
 * absent.
 */
public final class ResultWrapper extends BaseResponse {
    @SerializedName("result")
    private ResultData result;

    public final ResultData getResult() {
        return this.result;
    }
}
