package app.reward;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of /user/loginGift/info: whether a gift pet is waiting for this user.
 */
public final class LoginGiftResponse extends ApiResponse {
    @SerializedName("result")
    private Info result;

    public final Info getData() {
        return result;
    }

    public final Info data() {
        return result;
    }

    public static final class Info {
        @SerializedName("hasRewardPet")
        private boolean hasRewardPet;

        public final boolean hasRewardPet() {
            return hasRewardPet;
        }
    }
}
