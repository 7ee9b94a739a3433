package app.reward;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of /user/sign/v1 and /user/beginner/gift/info: the coins the check-in or the gift
 * gives.
 */
public final class SignInResponse extends ApiResponse {
    @SerializedName("result")
    private CheckInReward result;

    public final CheckInReward getData() {
        return result;
    }
}
