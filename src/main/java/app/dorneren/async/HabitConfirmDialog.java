/*
 * Confirmation dialog fragment with a title, a cancel button and a confirm button, whose texts
 * come from public fields set before showing. The view is inflated from the layout given to the
 * constructor, and the window's background and dimming are cleared. onViewCreated binds the three
 * text views and wires their click listeners. Both dismissing and showing use the variants that
 * tolerate state loss, and stopping the fragment dismisses it, so the dialog does not survive
 * leaving the screen.
 */
package app.dorneren.async;

import app.reward.Habit;

import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.renretro.beautify.collection.pets.R;

import java.lang.reflect.Field;

public final class HabitConfirmDialog extends DialogFragment {
    public static final int $stable;

    public String titleText = "";
    public String cancelText = "";
    public String confirmText = "";
    public Habit icon = Habit.Companion.create("", "ic_habit_default");
    /**
     * Both callbacks default to shared no-op functions, so they are never null before a caller
     * replaces them.
     */
    public Function0<Unit> onConfirm = EmptyAction.INSTANCE;
    public Function0<Unit> onCancel = EmptyCancelAction.INSTANCE;

    static {
        $stable = 0;
    }

    public HabitConfirmDialog() {
        super(R.layout.dialog_sure_habit);
    }

    @Override
    public void dismiss() {
        // Every dismiss goes through dismissAllowingStateLoss, so it does not throw after the host
        // has saved its state.
        dismissAllowingStateLoss();
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // A transparent background (colour 0) lets the layout's own drawing show instead of
            // the window frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // A dimAmount of zero keeps the screen behind the dialog from darkening.
            dialog.getWindow().getAttributes().dimAmount = 0.0f;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dismissing on stop removes a dialog left open when the screen goes away, rather than
        // letting it be restored later.
        dismissAllowingStateLoss();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // id always holds the view being looked up, so the exception below names the first one
        // that is missing.
        int id = R.id.cancel;
        TextView cancel = (TextView) ViewBindings.findChildViewById(view, R.id.cancel);
        if (cancel != null) {
            id = R.id.confirm;
            TextView confirm = (TextView) ViewBindings.findChildViewById(view, R.id.confirm);
            if (confirm != null) {
                // The title id comes from a library's resource class and must still match an id in
                // the dialog layout.
                id = com.applovin.sdk.R.id.title;
                TextView title = (TextView) ViewBindings.findChildViewById(view, com.applovin.sdk.R.id.title);
                if (title != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    title.setText(titleText);
                    cancel.setText(cancelText);
                    confirm.setText(confirmText);
                    // Each listener receives this dialog plus a number: 23 for cancel, 22 for
                    // confirm.
                    cancel.setOnClickListener(new ActionClickListener2(this, 23));
                    confirm.setOnClickListener(new ClickDispatcher(this, 22));
                    return;
                }
            }
        }
        // Reached only when one of the three required views is not found in the layout.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        // Set the dialog state flags directly so the transaction can be committed without state checks
        try {
            // The reflective writes set the same two flags that DialogFragment.show sets: not
            // dismissed, and shown by this fragment. If a field is missing or not accessible, the
            // exception is swallowed and showing continues.
            Field mDismissed = DialogFragment.class.getDeclaredField("mDismissed");
            Intrinsics.checkNotNullExpressionValue(mDismissed, "DialogFragment::class.ja\u2026claredField(\"mDismissed\")");
            mDismissed.setAccessible(true);
            mDismissed.set(this, false);
        } catch (NoSuchFieldException ignored) {
        } catch (IllegalAccessException ignored) {}
        try {
            Field mShownByMe = DialogFragment.class.getDeclaredField("mShownByMe");
            Intrinsics.checkNotNullExpressionValue(mShownByMe, "DialogFragment::class.ja\u2026claredField(\"mShownByMe\")");
            mShownByMe.setAccessible(true);
            mShownByMe.set(this, true);
        } catch (NoSuchFieldException ignored) {
        } catch (IllegalAccessException ignored) {}

        // commitAllowingStateLoss lets the dialog be added even after the manager has saved state,
        // where commit would throw.
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }
}
