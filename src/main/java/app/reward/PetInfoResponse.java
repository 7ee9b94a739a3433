package app.reward;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of /pet/info/get read as the pet itself.
 */
public final class PetInfoResponse extends ApiResponse {
    @SerializedName("result")
    private PetInfo result;

    public final PetInfo getData() {
        return result;
    }
}
