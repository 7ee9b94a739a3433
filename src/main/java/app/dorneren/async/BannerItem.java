package app.dorneren.async;

import com.google.gson.annotations.SerializedName;

/**
 * One banner: the picture shown and the page a tap opens in the browser.
 */
public final class BannerItem {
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
