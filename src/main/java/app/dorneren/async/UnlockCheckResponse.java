package app.dorneren.async;

import app.reward.ApiResponse;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of /userpet/check and /petinfo/check: see PetBuyInfo.
 */
public final class UnlockCheckResponse extends ApiResponse {
    @SerializedName("result")
    private PetBuyInfo result;

    public final PetBuyInfo data() {
        return result;
    }
}
