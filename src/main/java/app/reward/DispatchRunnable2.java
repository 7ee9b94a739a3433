package app.reward;

import android.app.Activity;
import android.app.Fragment;

import androidx.core.widget.ContentLoadingProgressBar;

import com.renretro.dorneren.page.function.drink.DrinkActivity;
import com.renretro.dorneren.recharge.activity.RechargeActivity;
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
      // The case id chooses both the type to cast the target to and the action taken; the wrong
      // pair throws ClassCastException.
      switch(this.caseId) {
      case 0: {
         // Hides the progress bar, but keeps it shown for at least 500 ms after it appeared.
         ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar)this.target;
         // Marks the bar as dismissed and cancels any pending delayed show before deciding when to
         // hide.
         progressBar.d = true;
         progressBar.removeCallbacks(progressBar.f);
         progressBar.c = false;
         long currentTimeMillis = System.currentTimeMillis();
         long startTime = progressBar.a;
         long elapsed = currentTimeMillis - startTime;
         // A start time of -1 means the bar was never shown, so it hides at once. For example, 200
         // ms after it appeared, the hide is posted 300 ms later.
         if (elapsed < 500L && startTime != -1L) {
            // The flag stops a second delayed hide being posted while one is already pending.
            if (!progressBar.b) {
               progressBar.postDelayed(progressBar.e, 500L - elapsed);
               progressBar.b = true;
            }
         } else {
            progressBar.setVisibility(8);
         }
         return;
      }
      case 1: {
         FinishNotifier notifier = (FinishNotifier)this.target;
         // The listeners are called while the lock is held, so a listener that registers or
         // unregisters on another thread will block.
         synchronized(notifier.listeners) {
            for (OnFinishListener listener : notifier.listeners) {
               listener.onFinish();
            }
            return;
         }
      }
      case 2: {
         PetEntry entry = (PetEntry)this.target;
         Intrinsics.checkNotNullParameter(entry, "this$0");
         entry.refresh();
         return;
      }
      case 3: {
         Fragment fragment = (PermissionFragment)this.target;
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         Activity activity = fragment.getActivity();
         if (activity != null) {
            boolean granted = DesktopTracker.canDrawOverlays(activity);
            String msg = Intrinsics.stringPlus("PermissionFragment onActivityResult: ", granted);
            Intrinsics.checkNotNullParameter(msg, "msg");
            Intrinsics.checkNotNullParameter(msg.toString(), "msg");
            BooleanCallback callback = PermissionFragment.callback;
            if (callback != null) {
               callback.onResult(granted);
            }
            // The static callback is cleared so it runs only once, and the fragment then removes
            // itself.
            PermissionFragment.callback = null;
            fragment.getFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
         }
         return;
      }
      case 4: {
         ((DrinkActivity)this.target).startWaveAnimation();
         return;
      }
      default: {
         RechargeActivity activity = (RechargeActivity)this.target;
         Intrinsics.checkNotNullParameter(activity, "this$0");
         RechargeBinding binding = activity.viewBinding;
         // Throws when the view binding was never set.
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
            throw null;
         }
         binding.loadingView.setVisibility(8);
         activity.onRechargeFinished();
         activity.finish();
         return;
      }
      }
   }
}
