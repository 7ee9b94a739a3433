/*
 * Confirmation dialog for a habit action, with title, cancel and confirm texts and a callback for
 * each button. Callers set the public text and callback fields before show, because onViewCreated
 * copies them into the views only once. Clicking either button runs its callback and then
 * dismisses the dialog. The window is transparent and undimmed, and the dialog dismisses itself
 * whenever it stops. Showing and dismissing both tolerate state loss.
 */
package app.reward;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBindings;

import com.renretro.beautify.collection.pets.R;

import java.lang.reflect.Field;

public final class SureHabitDialog extends DialogFragment {
    public static final int STABLE;
    public String titleText = "";
    public String cancelText = "";
    public String confirmText = "";
    public Habit habitIcon = Habit.Companion.create("", "ic_habit_default");
    /**
     * Both callbacks default to shared no-op lambdas, so a click works even when the caller
     * assigns no callback.
     */
    public Function0<Unit> onCancel = CancelNoOp.INSTANCE;
    public Function0<Unit> onConfirm = ConfirmNoOp.INSTANCE;

    static {
        STABLE = 0;
    }

    public SureHabitDialog() {
        // Passing the layout to the base class lets the inherited onCreateView inflate it.
        super(R.layout.dialog_sure_habit);
    }

    @Override
    public void dismiss() {
        // Every dismissal, including the button handlers and onStop, goes through the variant that
        // does not throw once the host has saved its state.
        dismissAllowingStateLoss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        Window window;
        if (dialog != null && (window = dialog.getWindow()) != null) {
            // A colour of 0 is fully transparent, so only the layout's own drawing shows instead
            // of the default dialog background.
            window.setBackgroundDrawable(new ColorDrawable(0));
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
        Window window;
        if (dialog != null && (window = dialog.getWindow()) != null) {
            // A dim amount of 0 leaves the screen behind the dialog undimmed; it is set in
            // onStart, when the dialog and its window already exist.
            window.getAttributes().dimAmount = 0.0f;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dismissing on stop means the dialog is already gone when the host comes back.
        dismissAllowingStateLoss();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // id always holds the view being looked up, so the exception below names the first of
        // cancel, confirm or title that is missing.
        int id = R.id.cancel;
        TextView cancel = (TextView) ViewBindings.findChildViewById(view, R.id.cancel);
        if (cancel != null) {
            id = R.id.confirm;
            TextView confirm = (TextView) ViewBindings.findChildViewById(view, R.id.confirm);
            if (confirm != null) {
                id = com.kwad.sdk.R.id.title;
                TextView title = (TextView) ViewBindings.findChildViewById(view, com.kwad.sdk.R.id.title);
                if (title != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    title.setText(titleText);
                    cancel.setText(cancelText);
                    confirm.setText(confirmText);
                    // Each button runs its callback first and only then dismisses.
                    cancel.setOnClickListener(v -> {
                        onCancel.invoke();
                        dismiss();
                    });
                    confirm.setOnClickListener(v -> {
                        onConfirm.invoke();
                        dismiss();
                    });
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Set DialogFragment's private show-state flags directly so the dialog can be
        // added with a commit that tolerates state loss.
        try {
            Field mDismissed = DialogFragment.class.getDeclaredField("mDismissed");
            mDismissed.setAccessible(true);
            mDismissed.set(this, false);
        } catch (NoSuchFieldException ignored) {
        } catch (IllegalAccessException ignored) {
        }
        // Each flag is set in its own try, so a missing field does not stop the other flag or the
        // add below; failures are ignored.
        try {
            Field mShownByMe = DialogFragment.class.getDeclaredField("mShownByMe");
            mShownByMe.setAccessible(true);
            mShownByMe.set(this, true);
        } catch (NoSuchFieldException ignored) {
        } catch (IllegalAccessException ignored) {
        }
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        // Committing with state loss lets show be called after the host has saved its state
        // without throwing.
        transaction.commitAllowingStateLoss();
    }
}
