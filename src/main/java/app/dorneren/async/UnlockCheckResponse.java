package app.dorneren.async;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of /userpet/check and /petinfo/check: see PetBuyInfo.
 */
public final class UnlockCheckResponse extends BaseResponse {
    @SerializedName("result")
    private PetBuyInfo result;

    public final PetBuyInfo data() {
        return result;
    }
}
