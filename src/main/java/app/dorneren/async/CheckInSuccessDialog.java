/*
 * Shows the check-in reward dialog for the coin amount passed in its "coin" argument.
 * onViewCreated binds the close button, extra-reward button, reward text and title. It shows the
 * amount and attaches click listeners that hold this dialog. launchClaim runs the claim coroutine
 * in the host activity's lifecycle scope. onDestroyView releases the loading dialog and clears the
 * listener on the shared RewardAdManager.
 */
package app.dorneren.async;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renretro.beautify.collection.pets.R;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CheckInSuccessDialog extends BaseDialogFragment {

   /**
    * Assigned only in onViewCreated; any read before that reaches the uninitialized-property
    * checks below.
    */
   public PauseDialogBinding viewBinding;

   /**
    * Lazy because requireContext throws until the fragment is attached, so the LoadingDialog is
    * built on the first getLoader call instead of in the constructor.
    */
   public final Lazy loader;

   public static final int DEFAULT_TYPE = 0;

   public CheckInSuccessDialog() {
      super(R.layout.dialog_check_in_success);
      final class LoaderInitializer extends Lambda implements Function0 {
         @Override
         public Object invoke() {
            Context context = CheckInSuccessDialog.this.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            return new LoadingDialog(context);
         }

         public LoaderInitializer() {
            super(0);
         }
      }
      this.loader = LazyKt.lazy(new LoaderInitializer());
   }

   /**
    * Uses the activity's lifecycle scope, so the claim keeps running after this dialog's view is
    * gone and stops only with the activity. The dialog must still be attached, or requireActivity
    * throws.
    */
   public static final void launchClaim(CheckInSuccessDialog dialog, int coin) {
      FragmentActivity activity = dialog.requireActivity();
      Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
      BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClaimRewardCoroutine(dialog, coin, null));
   }

   public final LoadingDialog getLoader() {
      return (LoadingDialog) this.loader.getValue();
   }

   /**
    * Releases the loader, then detaches the shared RewardAdManager listener so it no longer reaches
    * this dialog. super runs last.
    */
   @Override
   public void onDestroyView() {
      this.getLoader().release();
      // Double-checked creation under the class lock lets concurrent callers end up sharing one
      // manager, so the read below finds an instance.
      if (RewardAdManager.instance == null) {
         synchronized (RewardAdManager.class) {
            if (RewardAdManager.instance == null) {
               RewardAdManager.instance = new RewardAdManager();
            }
         }
      }
      RewardAdManager instance = RewardAdManager.instance;
      if (instance != null) {
         instance.listener = null;
         instance.destroy();
      }

      super.onDestroyView();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      // requireArguments throws if the dialog was created without arguments; a missing "coin" key
      // yields 0.
      int coin = this.requireArguments().getInt("coin");
      super.onViewCreated(view, savedInstanceState);
      // i always holds the ID being looked up, so the exception at the end names the first view
      // the layout lacks.
      int i = R.id.close;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(view, R.id.close);
      if (closeButton != null) {
         i = R.id.obtain_extra;
         TextView obtainExtra = (TextView) ViewBindings.findChildViewById(view, R.id.obtain_extra);
         if (obtainExtra != null) {
            i = R.id.reward;
            TextView rewardView = (TextView) ViewBindings.findChildViewById(view, R.id.reward);
            if (rewardView != null) {
               // This ID comes from com.applovin.sdk.R, not the app's R, so the layout must use
               // that ID for its title.
               i = com.applovin.sdk.R.id.title;
               TextView titleView = (TextView) ViewBindings.findChildViewById(view, com.applovin.sdk.R.id.title);
               if (titleView != null) {
                  this.viewBinding = new PauseDialogBinding((LinearLayout) view, closeButton, obtainExtra, rewardView, titleView, 1);

                  String label = getString(R.string.text_n_gold1, coin);
                  rewardView.setText(label);

                  PauseDialogBinding binding = this.viewBinding;
                  if (binding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                     throw null;
                  }
                  binding.obtainExtra.setOnClickListener(new OptionClickListener(CheckInSuccessDialog.this, coin, 2));

                  PauseDialogBinding binding2 = this.viewBinding;
                  if (binding2 == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                     throw null;
                  }
                  ((ImageView) binding2.closeButton).setOnClickListener(new ActionClickListener2(CheckInSuccessDialog.this, 12));
                  return;
               }
            }
         }
      }
      // Reached when any lookup returns null; the stored ID becomes a resource name for the
      // message.
      String name = view.getResources().getResourceName(i);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
   }
}
