package app.dorneren.async;

import android.os.Bundle;
import android.view.View;

import com.renretro.beautify.collection.pets.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Asks before a running pomodoro is ended. "Sure" stops the timer and closes the clock screen;
 * "cancel" only closes the dialog.
 */
public final class StopDialogFragment extends BaseDialogFragment {
  {
    width = 282;
    dimAmount = 0.6f;
    outCancel = false;
  }

  public StopDialogFragment() {
    super(R.layout.dialog_stop);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    view.findViewById(R.id.cancel).setOnClickListener(v -> dismissAllowingStateLoss());
    view.findViewById(R.id.sure).setOnClickListener(new ActionClickListener2(this, 11));
  }
}
