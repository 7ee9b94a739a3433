package app.reward;

import app.dorneren.async.BannerItem;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * Answer of /config/ad/banner: the banners to show, each a picture and the page a tap opens.
 */
public final class BannerResponse extends ApiResponse {
    @SerializedName("result")
    private List<BannerItem> result;

    public final List<BannerItem> data() {
        return result == null ? Collections.<BannerItem>emptyList() : result;
    }
}
