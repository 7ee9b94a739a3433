/*
 * Drives reward-video unlocking from BuyUnlockPetDialog. Once the ad loads it is shown under the
 * unlockpet placement, and onUserRewarded sets a flag. onAdHidden uses that flag to add one to the
 * pet or skin video count on the dialog's view model. When the count reaches the dialog's
 * videoTryOutCount, it closes the dialog and unlocks through the dialog's preferences.
 */
package app.dorneren.async;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.App;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reward-video callbacks for unlocking a pet or skin from the buy dialog. Every failure path
 * dismisses the view model's dialog, shows a load-fail toast and clears the listener.
 */
public final class UnlockRewardAdListener extends AdListenerBase {

    public UnlockRewardAdListener(BuyUnlockPetDialog buyUnlockPetDialog, RewardAdManager dataManager) {
        dialogHost = buyUnlockPetDialog;
        adState = dataManager;
    }

    public final RewardAdManager adState;
    public final BuyUnlockPetDialog dialogHost;
    /**
     * Set only by onUserRewarded; onAdHidden counts a video only when this is true.
     */
    public boolean rewarded;

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        dialogHost.getLoadingDialog().dismiss();
        app.reward.Toasts.showToastRes(App.getInstance(), R.string.video_load_fail);
        adState.listener = null;
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        dialogHost.getLoadingDialog().dismiss();
        if (rewarded) {
            // The "skin0" key counts toward the pet's videos and any other key toward the skin's.
            // Either way the new count is pushed into counter.
            if (Intrinsics.areEqual(dialogHost.getSkin().skinCode, "skin0")) {
                // The counters are kept on the view model rather than in this listener, so they
                // build up across separate listener instances for the same view model.
                dialogHost.getViewModel().petVideoCount = dialogHost.getViewModel().petVideoCount + 1;
                dialogHost.getViewModel().videoCount.setValue(dialogHost.getViewModel().petVideoCount);
            } else {
                //skinCount
                dialogHost.getViewModel().skinVideoCount = dialogHost.getViewModel().skinVideoCount + 1;
                dialogHost.getViewModel().videoCount.setValue(dialogHost.getViewModel().skinVideoCount);
            }

            // Read back from videoCount, which was just set above; with skin0, for example,
            // petVideoCount goes from 2 to 3 and countOfTryOut is 3.
            int countOfTryOut = dialogHost.getViewModel().videoCount.getValue();
            //数量达标，解锁宠物
            if (countOfTryOut >= dialogHost.videoTryOutCount) {
                // Example: with videoTryOutCount 3, the third rewarded view gives 3 >= 3, so the
                // dialog closes and the unlock runs; after the second view, 2 is below 3 and
                // nothing happens.
                dialogHost.dismissAllowingStateLoss();
                // PetPurchase carries the dialog's pet, chosen skin, unlock type and price, and
                // the view model's unlockState is passed along with it.
                dialogHost.preferences.unlockPets(
                        new PetPurchase(dialogHost.petId, dialogHost.petName, dialogHost.getSkin().skinCode, dialogHost.getSkin().skinName, dialogHost.unlockType, dialogHost.price), dialogHost.getViewModel().unlockState);
            }
        }
        // The listener is cleared whether or not a reward was granted.
        adState.listener = null;
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        dialogHost.getLoadingDialog().dismiss();
        app.reward.Toasts.showToastRes(App.getInstance(), R.string.video_load_fail);
        adState.listener = null;
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        dialogHost.getLoadingDialog().dismiss();
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        rewarded = true;
    }

    @Override
    public void onLoadTimeOut() {
        dialogHost.getLoadingDialog().dismiss();
        app.reward.Toasts.showToastRes(App.getInstance(), R.string.video_load_fail);
        adState.listener = null;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // Unlike the failure paths, a successful load shows the ad at once; the loading dialog is
        // dismissed only when the ad is displayed.
        adState.show("unlockpet");
    }
}
