package app.reward;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer envelope, {"ret": code, "msg": text, "result": ...}; ret 200 is success.
 * Each response class adds its own "result" field; this class alone is the answer of calls
 * whose result nobody reads.
 */
public class ApiResponse {
    @SerializedName("ret")
    private int ret;

    @SerializedName("msg")
    private String msg;

    public ApiResponse() {
    }

    /**
     * The constructor the response classes call as super(0, 1): ret is given, the second value
     * only marks it as the default.
     */
    public ApiResponse(int ret, int defaults) {
        this.ret = ret;
    }

    public final int getRet() {
        return ret;
    }

    /**
     * The ret code under the name most callers read: 200 is success, others are the server's
     * error codes (9018 already owned, 9022 reward taken...).
     */
    public final int getCode() {
        return ret;
    }

    public final int code() {
        return ret;
    }

    public final String getMsg() {
        return msg;
    }

    public final boolean isSuccess() {
        return ret == 200;
    }

    public final boolean getSuccess() {
        return ret == 200;
    }

    public final boolean isSuccessful() {
        return ret == 200;
    }

    public final boolean success() {
        return ret == 200;
    }

    /**
     * True when the user's holdings on the server changed or differ from the local copy (success,
     * or 9018 already owned), so the user info should be fetched again.
     */
    public final boolean getNeedsRefresh() {
        return ret == 200 || ret == 9018;
    }
}
