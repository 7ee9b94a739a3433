/*
 * Runs one of several UI actions chosen by kind, casting target to the type that kind expects: 0
 * shows a progress bar, 1 refreshes user info on a PayFragment, 2 calls a listener that may be
 * null, 3 posts follow-up work on the drink screen, and any other kind shows the recharge success
 * layout. A target of the wrong type for its kind fails with ClassCastException when run.
 */
package app.reward;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.widget.ContentLoadingProgressBar;

import com.renretro.dorneren.page.function.drink.DrinkActivity;
import com.renretro.dorneren.recharge.activity.RechargeActivity;
import app.dorneren.async.ActivityDrinkBinding;
import app.dorneren.async.ActivityRechargeBinding;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run; every value other than 0 to 3 takes the default branch.
     */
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
                // The bar keeps its pending-show, dismissed and start-time state private; show()
                // runs the same delayed show, which a dismiss arriving first cancels.
                progressBar.show();
                return;
            case 1:
                PayFragment task = (PayFragment) this.target;
                task.refreshUserInfo();
                return;
            case 2:
                JobRunner.Listener listener = (JobRunner.Listener) this.target;
                // A null target passes the cast, so kind 2 quietly does nothing.
                if (listener == null) {
                    return;
                }
                listener.onRun();
                return;
            case 3:
                DrinkActivity activity = (DrinkActivity) this.target;
                // viewBinding is assigned later in the activity's life; running before then throws
                // instead of posting.
                ActivityDrinkBinding binding = activity.viewBinding;
                if (binding != null) {
                    // Hands off to DispatchRunnable2 kind 4 through drinkBg's queue, so that step
                    // runs on a later turn of the UI thread.
                    binding.drinkBg.post(new DispatchRunnable2(activity, 4));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
            default:
                RechargeActivity rechargeActivity = (RechargeActivity) this.target;
                Intrinsics.checkNotNullParameter(rechargeActivity, "this$0");
                ActivityRechargeBinding rechargeBinding = rechargeActivity.viewBinding;
                if (rechargeBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                    throw null;
                }
                rechargeBinding.successLayout.setVisibility(View.VISIBLE);
                // The binding is read and checked again before its second use.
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
