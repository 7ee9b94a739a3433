package app.reward;

/**
 * Callbacks of one ad request, from loading through showing to closing. A load that fails reports
 * onAdError; a show that cannot happen reports onAdFailed.
 */
public interface AdListener {

    void onAdError(AdError error);

    void onAdFailed(String message);

    void onAdShow();

    void onAdClose();

    void onAdClick(String message);

    void onAdSkip(String message);

    /**
     * A rewarded ad was watched to the end; only listeners that pay a reward act on it.
     */
    default void onReward(String id) {
    }
}
