package app.reward;

import com.bytedance.sdk.openadsdk.TTFeedAd;

/**
 * One loaded Pangle draw video ad.
 */
public final class DrawAdWrapper {
    public final TTFeedAd feedAd;

    public DrawAdWrapper(TTFeedAd feedAd) {
        this.feedAd = feedAd;
    }
}
