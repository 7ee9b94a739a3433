package app.reward;

import com.baidu.mobads.sdk.api.NativeResponse;

/**
 * One loaded Baidu feed ad; response is cleared when the ad is released.
 */
public final class AdResponseWrapper {
    public NativeResponse response;

    public AdResponseWrapper(NativeResponse response) {
        this.response = response;
    }
}
