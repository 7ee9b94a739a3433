/*
 * Dialog fragment built from a fixed layout. Its confirm, buy and close buttons get click
 * listeners built from this dialog, a fixed number and, for the first two, the required "from"
 * argument. show first sets DialogFragment's private shown flags by reflection, then adds the
 * dialog in a transaction committed with state loss allowed, and dismiss likewise allows state
 * loss.
 */
package app.reward;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.renretro.beautify.collection.pets.R;

import java.lang.reflect.Field;
import kotlin.jvm.internal.Intrinsics;

public final class TwoTaskConfirmDialog extends DialogFragment {

    public static final int INITIAL_VALUE = 0;

    public TwoTaskConfirmDialog() {
        // Passing the layout id lets Fragment inflate the view itself, so onViewCreated receives
        // the inflated layout.
        super(R.layout.dialog_insufficient2tasks);
    }

    @Override
    public void dismiss() {
        // Allowing state loss avoids the IllegalStateException that a dismiss throws after the
        // host has saved its state.
        dismissAllowingStateLoss();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The dialog and its window can be null, for example when the fragment is shown embedded,
        // so each is checked before the background drawable is set.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(R.drawable.bg_white_corner_10);
            }
        }
        // requireArguments throws when no arguments were set, and checkNotNull throws when "from"
        // is missing, so callers must supply both.
        String from = requireArguments().getString("from");
        Intrinsics.checkNotNull(from);
        final LayoutBinding binding = LayoutBinding.bind(view);

        binding.confirm.setOnClickListener(new PetClickListener(this, from, 8));
        binding.buyButton.setOnClickListener(new ClickListener(this, from, 7));
        binding.close.setOnClickListener(new ViewClickListener2(this, 2));
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        // Mark the dialog as shown through the private DialogFragment flags before committing.
        try {
            Field mDismiss = DialogFragment.class.getDeclaredField("mDismissed");
            Intrinsics.checkNotNullExpressionValue(mDismiss, "DialogFragment::class.ja\u2026claredField(\"mDismissed\")");
            mDismiss.setAccessible(true);
            mDismiss.set(this, Boolean.FALSE);
        } catch (NoSuchFieldException | IllegalAccessException ignored) {
        }

        try {
            Field mShownByMe = DialogFragment.class.getDeclaredField("mShownByMe");
            Intrinsics.checkNotNullExpressionValue(mShownByMe, "DialogFragment::class.ja\u2026claredField(\"mShownByMe\")");
            mShownByMe.setAccessible(true);
            mShownByMe.set(this, Boolean.TRUE);
        } catch (NoSuchFieldException | IllegalAccessException ignored) {
        }

        FragmentTransaction ft = manager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(ft, "manager.beginTransaction()");
        // Added with a tag and no container view; the DialogFragment shows its content in its own
        // dialog window.
        ft.add(this, tag);
        // Does not throw after the host has saved state, but this add may be lost if the state is
        // restored.
        ft.commitAllowingStateLoss();
    }
}
