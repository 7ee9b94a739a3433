/*
 * Handles two taps, chosen by kind. Kind 2 shows the check-in dialog's loader, starts a timeout
 * coroutine and asks the shared RewardAdManager to load an ad for a listener that holds the
 * timeout job and index. Every other kind stores index as the recharge fragment's selection and
 * marks only that option view selected.
 */
package app.dorneren.async;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import app.reward.AdAvailability;
import app.reward.ClickThrottle;
import com.renretro.beautify.collection.pets.R;
import com.umeng.analytics.MobclickAgent;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Tap on one coin package of the recharge page (kind 3): it becomes the selected one.
 * Kind 2: the check-in success dialog's "obtain extra" button loads a reward ad for the index.
 */
public final class OptionClickListener implements View.OnClickListener {
    public final RechargeFragment fragment;
    public final CheckInSuccessDialog dialog;
    public final int index;
    public final int kind;

    public OptionClickListener(RechargeFragment fragment, int index, int kind) {
        this.fragment = fragment;
        this.dialog = null;
        this.index = index;
        this.kind = kind;
    }

    public OptionClickListener(CheckInSuccessDialog dialog, int index, int kind) {
        this.fragment = null;
        this.dialog = dialog;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Kind 2 must be built with the dialog constructor, and other kinds with the fragment one.
        // Otherwise the field the branch uses is null and throws NullPointerException.
        if (kind == 2) {
            // Repeated fast taps are dropped; without network only a toast is shown.
            if (ClickThrottle.isFastClick(view)) {
                return;
            }
            Context context = dialog.requireContext();
            MobclickAgent.onEvent(context, "ck_rd_dbe");
            if (!AdAvailability.isNetworkAvailable(context)) {
                FragmentBindingKt.showToast(context, R.string.reward_ad_show_failed);
                return;
            }
            dialog.getLoader().show();
            // Launched before the load, in the dialog's lifecycle scope, so it ends with the
            // dialog. Its job is handed to the ad listener.
            Job timeoutJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(dialog), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> CheckInAdTimeoutCoroutineKt.checkInAdTimeoutCoroutine(scope, context, dialog, continuation));
            // The manager is created on first use and then reused. Each tap replaces its listener,
            // so only the latest tap's listener stays set.
            if (RewardAdManager.instance == null) {
                RewardAdManager.instance = new RewardAdManager();
            }
            RewardAdManager manager = RewardAdManager.instance;
            manager.listener = new CheckInRewardAdListener(timeoutJob, dialog, manager, index);
            manager.load(dialog.requireActivity());
            return;
        }
        fragment.selectedIndex = index;
        int position = 0;
        // With index 1 and three options, the second is selected and the first and third are
        // cleared. An index outside the list leaves none selected.
        for (OptionItemBinding option : fragment.getOptionViews()) {
            option.root.setSelected(position == index);
            position++;
        }
    }
}
