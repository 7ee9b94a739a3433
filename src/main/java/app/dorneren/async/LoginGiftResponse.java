package app.dorneren.async;

import app.reward.PetInfo;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of /user/loginGift/get: the pet given as the login gift.
 */
public final class LoginGiftResponse extends BaseResponse {
    @SerializedName("result")
    private PetInfo result;

    public final PetInfo getPet() {
        return result;
    }
}
