/*
 * One Runnable class serves several posted tasks: caseId chooses the action, and target is cast to
 * the type that case needs, so a mismatched pair throws ClassCastException. The cases hide a
 * loading bar, notify finish listeners, refresh a floating window's layout, report an
 * overlay-permission result, and start a drink wave animation. Any other id closes the recharge
 * screen.
 */
package app.reward;

import android.app.Activity;
import android.app.Fragment;
import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;

import com.renretro.dorneren.page.function.drink.DrinkActivity;
import com.renretro.dorneren.recharge.activity.RechargeActivity;
import app.dorneren.async.ActivityRechargeBinding;
import app.dorneren.async.FloatWindow;
import kotlin.jvm.internal.Intrinsics;

public final class DispatchRunnable2 implements Runnable {
   public final int caseId;
   public final Object target;

   public DispatchRunnable2(Object target, int caseId) {
      this.caseId = caseId;
      this.target = target;
   }

   @Override
   public final void run() {
      switch(this.caseId) {
      case 0: {
         // Hides the progress bar, but keeps it shown for at least 500 ms after it appeared; hide()
         // cancels any pending delayed show, and a bar never shown hides at once.
         ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar)this.target;
         progressBar.hide();
         return;
      }
      case 1: {
         FinishNotifier notifier = (FinishNotifier)this.target;
         // Iterates while holding the list's lock, so other threads that also lock it cannot
         // change it mid-loop.
         synchronized(notifier.listeners) {
            for (OnFinishListener listener : notifier.listeners) {
               listener.onFinish();
            }
            return;
         }
      }
      case 2: {
         FloatWindow entry = (FloatWindow)this.target;
         Intrinsics.checkNotNullParameter(entry, "this$0");
         entry.updateLayout();
         return;
      }
      case 3: {
         Fragment fragment = (PermissionFragment)this.target;
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         Activity activity = fragment.getActivity();
         // If the fragment is detached, nothing happens: the callback stays set and the fragment
         // is not removed.
         if (activity != null) {
            boolean granted = DesktopTracker.canDrawOverlays(activity);
            String msg = Intrinsics.stringPlus("PermissionFragment onActivityResult: ", granted);
            Intrinsics.checkNotNullParameter(msg, "msg");
            Intrinsics.checkNotNullParameter(msg.toString(), "msg");
            // The static callback receives the overlay permission state once and is then cleared,
            // so a later result cannot reach it again.
            BooleanCallback callback = PermissionFragment.callback;
            if (callback != null) {
               callback.onResult(granted);
            }
            PermissionFragment.callback = null;
            // commitAllowingStateLoss lets the removal proceed even after the activity has saved
            // its state.
            fragment.getFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
         }
         return;
      }
      case 4: {
         ((DrinkActivity)this.target).animateWave();
         return;
      }
      default: {
         // Every caseId other than 0 to 4 lands here.
         RechargeActivity activity = (RechargeActivity)this.target;
         Intrinsics.checkNotNullParameter(activity, "this$0");
         ActivityRechargeBinding binding = activity.viewBinding;
         // Throws if the binding was never assigned, as a Kotlin lateinit access does.
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
            throw null;
         }
         // Hides the success panel, runs handleBackResult, then finishes the activity, in that
         // order.
         binding.successLayout.setVisibility(View.GONE);
         activity.handleBackResult();
         activity.finish();
         return;
      }
      }
   }
}
