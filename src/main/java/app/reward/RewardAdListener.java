package app.reward;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

public final class RewardAdListener implements AdListener {
    public final CheckInExtraRewardDialog host;
    public final int requestCode;
    public final CoroutineJob adHelper;
    public final Context context;

    public RewardAdListener(CheckInExtraRewardDialog host, int requestCode, CoroutineJob adHelper, Context context) {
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
        CommonUtils.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, 0, new AcquireExtraRewardTask(host, requestCode, null), 3, null);
    }

    @Override
    public void onRewardEarned(AdError error) {
        CoroutineJob.DefaultImpls.cancel$default(adHelper, null, 1, null);
    }

    @Override
    public void onAdShow() {
        AdSourceHolder.source = "";
        CoroutineJob.DefaultImpls.cancel$default(adHelper, null, 1, null);
    }

    @Override
    public void onAdClicked(String platform) {
    }

    @Override
    public void onAdError(String platform) {
        adHelper.cancel(null);
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(host);
        CoroutineContext2 defaultDispatcher = DispatcherDefaults.defaultDispatcher;
        CommonUtils.launch(lifecycleScope, MainDispatcher.MAIN_DISPATCHER, 0, new RewardFailToast(context, null), 2, null);
    }

    @Override
    public void onAdClose() {
    }
}
