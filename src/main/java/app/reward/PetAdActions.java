package app.reward;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

/**
 * Ad display operations. The result callback is invoked by implementations when the ad flow ends.
 */
public interface PetAdActions {

    int getAdType();

    void showAdFromActivity(Activity activity, String sid, FingerTask actionName, VoidCallback<UnitValue> resultCallback);

    void showAdWithCallback(boolean verify, Activity activity, VoidCallback<UnitValue> resultCallback);

    void showBannerAd(String gravity, TextView target, FingerTask action, boolean extra, boolean report, VoidCallback<UnitValue> callback);

    void showFullScreenAd(Context context, FingerTask action);

    void showInsertAd(Context context, FingerTask action);

    void showNativeAd(Context context, FingerTask action);

    void showRewardAd(Context context, FingerTask action);

    void showSplashAd(Context context, FingerTask action);
}
