package app.reward;

/**
 * Told how one ad load ended: an ad is ready to show, or the platform had none.
 */
public interface AdLoadListener {
    void onLoaded();

    void onError(int code, String message);
}
