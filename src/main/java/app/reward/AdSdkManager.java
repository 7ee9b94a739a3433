package app.reward;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

/**
 * The ad SDK's entry point once it is initialised (AdSdk.getManager()): loads, shows and frees
 * the ad of a slot id.
 */
public interface AdSdkManager extends Tag {

    void loadAd(Context context, String sid, int count, LoadListener listener);

    boolean isAdReady(String sid);

    void showAd(Activity activity, ViewGroup container, String sid, ShowAdCallback callback);

    void destroyAd(String sid);

    interface LoadListener {
        void onLoaded(String sid);

        void onError(int code, String message);
    }
}
