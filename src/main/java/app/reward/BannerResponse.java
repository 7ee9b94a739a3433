package app.reward;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * Answer of /config/ad/banner: the banners to show, each a picture and the page a tap opens.
 */
public final class BannerResponse extends ApiResponse {
    @SerializedName("result")
    private List<Banner> result;

    public final List<Banner> data() {
        return result == null ? Collections.<Banner>emptyList() : result;
    }

    public static final class Banner {
        @SerializedName("image")
        private String image;

        @SerializedName("url")
        private String url;

        public final String getImage() {
            return image;
        }

        public final String getUrl() {
            return url;
        }
    }
}
