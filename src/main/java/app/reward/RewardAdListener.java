/*
 * Ad callbacks for the check-in success dialog: a reward launches the extra-reward request for
 * requestCode, and a failure shows a toast. The error, show and failed callbacks cancel the
 * adHelper job, while click, close and skip do nothing.
 */
package app.reward;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class RewardAdListener implements AdListener {
    public final CheckInSuccessDialog host;
    public final int requestCode;
    public final Job adHelper;
    public final Context context;

    public RewardAdListener(CheckInSuccessDialog host, int requestCode, Job adHelper, Context context) {
        this.host = host;
        this.requestCode = requestCode;
        this.adHelper = adHelper;
        this.context = context;
    }

    @Override
    public void onReward(String platform) {
        FragmentActivity activity = host.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> AcquireExtraRewardJobKt.acquireExtraReward(scope, host, requestCode, continuation));
    }

    @Override
    public void onAdError(AdError error) {
        adHelper.cancel(null);
    }

    @Override
    public void onAdShow() {
        // The shared ad source is cleared as soon as an ad appears.
        AdSourceHolder.source = "";
        adHelper.cancel(null);
    }

    @Override
    public void onAdClick(String platform) {
    }

    @Override
    public void onAdFailed(String platform) {
        adHelper.cancel(null);
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(host);
        BuildersKt.launch(lifecycleScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new RewardFailToast(context, null));
    }

    @Override
    public void onAdClose() {
    }

    @Override
    public void onAdSkip(String platform) {
    }
}
