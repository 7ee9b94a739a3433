/*
 * Lets one receiver hear eight kinds of ad event; the two error callbacks add a code and a
 * message.
 */
package app.reward;

/**
 * Ad events with the ad type, the ad id and the platform id.
 */
public interface AdEventListener3 {
    void onShow(String adType, String adId, String platformId);

    /**
     * Reports a load's outcome in a single call, with isLoadSuccess telling which way it went.
     */
    void onResult(String adType, String adId, String platformId, boolean isLoadSuccess, int errorCode);

    void onClick(String adType, String adId, String platformId);

    void onLoadError(String adType, String adId, String platformId, int errorCode, String errorMessage);

    void onLoad(String adType, String adId, String platformId);

    void onRequest(String adType, String adId, String platformId);

    void onReady(String adType, String adId, String platformId);

    void onRenderError(String adType, String adId, String platformId, int errorCode, String errorMessage);
}
