/*
 * Any kind other than 1 takes the video path. That path creates the shared RewardAdManager on
 * first use and shows the dialog's loading state. It then installs an UnlockRewardAdListener and
 * starts loading an ad from the dialog's activity.
 */
package app.dorneren.async;

import android.view.View;

/**
 * Click handler of BuyUnlockPetDialog: kind 0 plays a reward video toward the unlock, kind 1 closes
 * the dialog.
 */
public final class UnlockDialogClickListener implements View.OnClickListener {

    private final BuyUnlockPetDialog dialog;

    private final int kind;

    public UnlockDialogClickListener(BuyUnlockPetDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            dialog.dismissAllowingStateLoss();
            return;
        }
        if (RewardAdManager.instance == null) {
            RewardAdManager.instance = new RewardAdManager();
        }
        RewardAdManager manager = RewardAdManager.instance;
        dialog.getLoadingDialog().show();
        // The listener is set before load, so callbacks from this load reach it and not an earlier
        // listener.
        manager.listener = new UnlockRewardAdListener(dialog, manager);
        manager.load(dialog.requireActivity());
    }
}
