package app.reward;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.widget.ContentLoadingProgressBar;

import com.renretro.dorneren.page.function.drink.DrinkActivity;
import com.renretro.dorneren.recharge.activity.RechargeActivity;
import app.dorneren.async.ActivityRechargeBinding;

/**
 * One Runnable type for several posted tasks; kind selects the branch and target must be of the
 * type that branch casts to, or a ClassCastException follows.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) this.target;
                // Clears the pending-show flag first, so a later show request can post again.
                progressBar.mPostedShow = false;
                // A dismiss that arrived before this ran cancels the show; otherwise the start
                // time is recorded for the minimum-show timing.
                if (!progressBar.mDismissed) {
                    progressBar.mStartTime = System.currentTimeMillis();
                    progressBar.setVisibility(0);
                    return;
                }
                return;
            case 1:
                PostedTask task = (PostedTask) this.target;
                String str = PostedTask.TAG;
                task.execute();
                return;
            case 2:
                JobRunner.Listener listener = (JobRunner.Listener) this.target;
                // A null listener is allowed here and simply does nothing.
                if (listener == null) {
                    return;
                }
                listener.onRun();
                return;
            case 3:
                DrinkActivity activity = (DrinkActivity) this.target;
                DrinkBinding binding = activity.viewBinding;
                if (binding != null) {
                    // Defers the follow-up until the content view has been laid out by posting to
                    // it.
                    binding.contentView.post(new DispatchRunnable2(activity, 4));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
            // Every kind other than 0 to 3 is treated as the RechargeActivity case.
            default:
                RechargeActivity rechargeActivity = (RechargeActivity) this.target;
                Intrinsics.checkNotNullParameter(rechargeActivity, "this$0");
                ActivityRechargeBinding rechargeBinding = rechargeActivity.viewBinding;
                if (rechargeBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                    throw null;
                }
                rechargeBinding.successLayout.setVisibility(0);
                ActivityRechargeBinding rechargeBinding2 = rechargeActivity.viewBinding;
                if (rechargeBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                    throw null;
                }
                // Shows the success layout now and posts kind 5 of DispatchRunnable2 after 5000 ms, 5
                // seconds.
                rechargeBinding2.successLayout.postDelayed(new DispatchRunnable2(rechargeActivity, 5), 5000L);
                return;
        }
    }
}
