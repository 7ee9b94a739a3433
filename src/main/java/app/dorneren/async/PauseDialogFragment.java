/*
 * Non-cancelable pause dialog that binds its four text views by ID and wires the resume button. It
 * also registers a countdown listener with PetServiceManager, which updates the time and closes
 * the dialog. A missing child view aborts with an exception naming it.
 */
package app.dorneren.async;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renretro.beautify.collection.pets.R;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

import app.reward.PetServiceManager;

public final class PauseDialogFragment extends BaseDialogFragment {
  {
    // These base-class settings are assigned after the BaseDialogFragment constructor returns.
    width = 282;
    dimAmount = 0.6f;
    outCancel = false;
  }

  public PauseDialogFragment() {
    super(R.layout.dialog_pause);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");

    // missingId tracks the view about to be looked up, so the exception names the first one
    // missing.
    int missingId = R.id.resume;
    TextView resume = (TextView) ViewBindings.findChildViewById(view, R.id.resume);
    if (resume != null) {
      missingId = com.applovin.sdk.R.id.time;
      TextView time = (TextView) ViewBindings.findChildViewById(view, com.applovin.sdk.R.id.time);
      if (time != null) {
        missingId = R.id.tips;
        TextView tips = (TextView) ViewBindings.findChildViewById(view, R.id.tips);
        if (tips != null) {
          missingId = com.applovin.sdk.R.id.title;
          TextView title = (TextView) ViewBindings.findChildViewById(view, com.applovin.sdk.R.id.title);
          if (title != null) {
            PauseDialogBinding binding =
                new PauseDialogBinding((ConstraintLayout) view, resume, time, tips, title);

            // The listener holds both the binding and this fragment, and a new one is registered
            // each time the view is created.
            PetServiceManager.INSTANCE.addListener(new PauseDialogCallback(binding, this));
            resume.setOnClickListener(new ClickDispatcher(this, 7));
            return;
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static final int DEFAULT_FLAGS = 0;
}
