package app.reward;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of /user/loginGift/get: the pet given as the login gift.
 */
public final class LoginGiftClaimResponse extends ApiResponse {
    @SerializedName("result")
    private PetInfo result;

    public final PetInfo getPet() {
        return result;
    }
}
