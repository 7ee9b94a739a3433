/*
 * Turns a Baidu feed ad into an AdHolder by copying brand name, title, description, image and icon
 * URLs from its NativeResponse.
 */
package app.reward;

import com.baidu.mobads.sdk.api.NativeResponse;

/**
 * Reads a Baidu feed ad from what its NativeResponse tells.
 */
public final class FeedAdAdapter extends ResultConverter {

    public FeedAdAdapter(ConverterHost.ConverterOptions pid) {
        super(pid);
    }

    @Override
    public AdHolder resolveAd(Object ad) {
        // Any object that is not an AdResponseWrapper gives null, as does a wrapper holding no
        // response.
        NativeResponse response = ad instanceof AdResponseWrapper ? ((AdResponseWrapper) ad).response : null;
        if (response == null) {
            return null;
        }
        return new AdHolder(response.getBrandName(), response.getTitle(), response.getDesc(), response.getImageUrl(),
                response.getBrandName(), null, null, response.getImageUrl(), response.getIconUrl(), null, null, null, null);
    }
}
