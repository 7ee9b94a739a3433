package app.reward;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class RewardAdListener implements AdListener {
    public final CheckInExtraRewardDialog host;
    public final int requestCode;
    public final Job adHelper;
    public final Context context;

    public RewardAdListener(CheckInExtraRewardDialog host, int requestCode, Job adHelper, Context context) {
        this.host = host;
        this.requestCode = requestCode;
        this.adHelper = adHelper;
        this.context = context;
    }

    @Override
    public void onAdReady(String platform) {
        int rewardType = CheckInExtraRewardDialog.REWARD_TYPE;
        FragmentActivity activity = host.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AcquireExtraRewardTask(host, requestCode, null));
    }

    @Override
    public void onRewardEarned(AdError error) {
        adHelper.cancel(null);
    }

    @Override
    public void onAdShow() {
        AdSourceHolder.source = "";
        adHelper.cancel(null);
    }

    @Override
    public void onAdClicked(String platform) {
    }

    @Override
    public void onAdError(String platform) {
        adHelper.cancel(null);
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(host);
        CoroutineContext2 defaultDispatcher = DispatcherDefaults.defaultDispatcher;
        BuildersKt.launch(lifecycleScope, MainDispatcher.MAIN_DISPATCHER, CoroutineStart.DEFAULT, new RewardFailToast(context, null));
    }

    @Override
    public void onAdClose() {
    }
}
