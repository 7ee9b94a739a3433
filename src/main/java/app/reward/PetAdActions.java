/*
 * Contract for showing the app's ad formats: splash, banner, reward, insert, native and
 * full-screen, plus an ad type id from getAdType. Most show methods take a FingerTask action.
 * showAdFromActivity, showAdWithCallback and showBannerAd also take a Function0 callback.
 */
package app.reward;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface PetAdActions {

    int getAdType();

    void showAdFromActivity(Activity activity, String sid, FingerTask actionName, Function0<Unit> resultCallback);

    void showAdWithCallback(boolean verify, Activity activity, Function0<Unit> resultCallback);

    void showBannerAd(String gravity, TextView target, FingerTask action, boolean extra, boolean report, Function0<Unit> callback);

    void showFullScreenAd(Context context, FingerTask action);

    void showInsertAd(Context context, FingerTask action);

    void showNativeAd(Context context, FingerTask action);

    void showRewardAd(Context context, FingerTask action);

    void showSplashAd(Context context, FingerTask action);
}
