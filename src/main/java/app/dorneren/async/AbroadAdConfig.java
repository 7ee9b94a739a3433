package app.dorneren.async;

import app.reward.ApiResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of /config/ad/abroad: the server's switch for each ad slot.
 */
public final class AbroadAdConfig extends ApiResponse {
    @SerializedName("result")
    private Result result;

    /**
     * Null when the answer carried no list.
     */
    public final List<AdAttribute> adList() {
        return result == null ? null : result.adList;
    }

    private static final class Result {
        @SerializedName("adList")
        List<AdAttribute> adList;
    }
}
