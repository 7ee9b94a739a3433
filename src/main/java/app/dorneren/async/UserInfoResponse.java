package app.dorneren.async;

import app.reward.ApiResponse;
import app.reward.UserInfo;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of /user/login and /user/info: the account, with the login token after a login.
 */
public final class UserInfoResponse extends ApiResponse {
    @SerializedName("result")
    private UserInfo result;

    public UserInfoResponse() {
    }

    /**
     * The same answer when it came through the other package's service (a WeChat login).
     */
    public UserInfoResponse(int ret, UserInfo result) {
        super(ret, 1);
        this.result = result;
    }

    public final UserInfo getData() {
        return result;
    }

    public final UserInfo data() {
        return result;
    }
}
