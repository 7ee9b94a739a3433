package app.dorneren.async;

import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;

public final class PauseDialogCallback implements PomodoroTimer.ProgressListener {
  public final PauseDialogBinding binding;
  public final PauseDialogFragment fragment;

  public PauseDialogCallback(PauseDialogBinding binding, PauseDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void onTimeChanged(String display) {
    Intrinsics.checkNotNullParameter(display, "display");
    ((TextView) binding.time).setText(display);
  }

  @Override
  public void onFinish() {
    // Dismisses only while the fragment is attached to a manager. Allowing state loss lets a
    // finish that arrives after state was saved close the dialog without throwing.
    if (fragment.getFragmentManager() != null) {
      fragment.dismissAllowingStateLoss();
    }
  }
}
