/*
 * Countdown listener for the pause dialog. Each tick writes the formatted time into the binding's
 * time view, and on finish it dismisses the fragment.
 */
package app.dorneren.async;

import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;

import app.reward.PetServiceManager;

public final class PauseDialogCallback implements PetServiceManager.CountDownListener {
  public final PauseDialogBinding binding;
  public final PauseDialogFragment fragment;

  public PauseDialogCallback(PauseDialogBinding binding, PauseDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void showTime(String display) {
    Intrinsics.checkNotNullParameter(display, "display");
    ((TextView) binding.time).setText(display);
  }

  @Override
  public void onFinished() {
    // Dismisses only while the fragment still has a fragment manager.
    if (fragment.getFragmentManager() != null) {
      fragment.dismissAllowingStateLoss();
    }
  }
}
