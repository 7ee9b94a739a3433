package app.dorneren.async;

import app.reward.ApiResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of /subscribe/google/items: the membership plans on sale in Google Play.
 */
public final class SubscriptionItemsResponse extends ApiResponse {
    @SerializedName("result")
    private List<SkuItem> result;

    /**
     * Null when the answer carried no list.
     */
    public final List<SkuItem> getData() {
        return result;
    }
}
