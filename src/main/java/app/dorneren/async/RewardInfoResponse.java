package app.dorneren.async;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of /user/beginner/gift/info and /user/sign/v1: the reward.
 */
public final class RewardInfoResponse extends BaseResponse {
    @SerializedName("result")
    private GiftInfo result;

    public final GiftInfo getData() {
        return result;
    }
}
