package app.dorneren.async;

import app.reward.ApiResponse;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of /config/ad/banner: the banner the Mine tab shows, or no result when there is none.
 */
public final class BannerAdConfig extends ApiResponse {
    @SerializedName("result")
    private BannerItem result;

    public final BannerItem getData() {
        return result;
    }
}
