/*
 * Dialog fragment inflated from a fixed layout and given a rounded white window background. Its
 * three buttons get click handlers, and two of them carry the caller's "from" argument. Showing
 * and dismissing both allow state loss, so neither throws after the host has saved its state. show
 * also adjusts two of the base class's private flags by reflection before adding the fragment
 * itself.
 */
package app.dorneren.async;

import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.renretro.beautify.collection.pets.R;

import java.lang.reflect.Field;

public final class InsufficientTasksDialog extends DialogFragment {
  public static final int INITIAL_VALUE;

  static {
    INITIAL_VALUE = 0;
  }

  public InsufficientTasksDialog() {
    super(R.layout.dialog_insufficient2tasks);
  }

  @Override
  public void dismiss() {
    // Routes every dismiss call through the state-loss-tolerant variant.
    dismissAllowingStateLoss();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    Dialog dialog = getDialog();
    if (dialog != null) {
      Window window = dialog.getWindow();
      if (window != null) {
        // 设置Dialog背景图
        window.setBackgroundDrawableResource(R.drawable.bg_white_corner_10);
      }
    }
    // requireArguments throws when no arguments were set, and checkNotNull throws when the "from"
    // key is absent, so callers must always supply it.
    String from = requireArguments().getString("from");
    Intrinsics.checkNotNull(from);
    InsufficientTasksBinding binding = InsufficientTasksBinding.bind(view);
    // The primary and secondary buttons receive "from"; the close button's handler gets only the
    // fragment.
    binding.primaryButton.setOnClickListener(new ArgClickDispatcher(this, from, 16));
    binding.secondaryButton.setOnClickListener(new ClickDispatcher2(this, from, 12));
    binding.closeButton.setOnClickListener(new ViewClickDispatcher(this, 7));
  }

  @Override
  public void show(FragmentManager manager, String tag) {
    Intrinsics.checkNotNullParameter(manager, "manager");
    // Reflection sets the base class's private dismissed flag to false and its shown-by-me flag to
    // true. A missing field or denied access is silently ignored, so the dialog is still added
    // below either way.
    try {
      Field mDismissField =
          DialogFragment.class.getDeclaredField("mDismissed");
      Intrinsics.checkNotNullExpressionValue(mDismissField, "DialogFragment::class.ja…claredField(\"mDismissed\")");
      mDismissField.setAccessible(true);
      mDismissField.set(this, Boolean.FALSE);
    } catch (NoSuchFieldException | IllegalAccessException e) {

    }

    try {
      Field mShownField =
          DialogFragment.class.getDeclaredField("mShownByMe");
      Intrinsics.checkNotNullExpressionValue(mShownField, "DialogFragment::class.ja…claredField(\"mShownByMe\")");
      mShownField.setAccessible(true);
      mShownField.set(this, Boolean.TRUE);
    } catch (NoSuchFieldException | IllegalAccessException e) {

    }
    // Adds the fragment with a tag and commits allowing state loss, instead of calling the base
    // show method.
    FragmentTransaction transaction = manager.beginTransaction();
    transaction.add(this, tag);
    transaction.commitAllowingStateLoss();
  }
}
