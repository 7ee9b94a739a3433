package app.reward;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of /pet/info/get read for the pet's props: see PetDerivatives.
 */
public final class PetInfoDetailResponse extends ApiResponse {
    @SerializedName("result")
    private PetDerivatives result;

    public final PetDerivatives getData() {
        return result;
    }
}
