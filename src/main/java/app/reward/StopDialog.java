/*
 * Dialog fragment on the dialog_recharge layout, with a close button and a recharge button. In
 * onViewCreated, each button's clicks go to a listener object built from this dialog. Its show
 * path bypasses DialogFragment.show: it sets private state flags through reflection, then commits
 * the add transaction while allowing state loss.
 */
package app.reward;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBindings;

import com.renretro.beautify.collection.pets.R;

import java.lang.reflect.Field;
import kotlin.jvm.internal.Intrinsics;

public final class StopDialog extends AppDialogFragment {
    public static final int DEFAULT_FLAG = 0;

    public StopDialog() {
        super(R.layout.dialog_recharge);
    }

    // Marks the dialog as shown through its private state flags, then commits allowing state loss.
    @Override
    public void showAllowingStateLoss(FragmentManager fragmentManager, String str) {
        try {
            // If a field is missing or inaccessible, the failure is ignored and the dialog is
            // still added.
            Field declaredField = DialogFragment.class.getDeclaredField("mDismissed");
            Intrinsics.checkNotNullExpressionValue(declaredField, "DialogFragment::class.ja…claredField(\"mDismissed\")");
            declaredField.setAccessible(true);
            declaredField.set(this, Boolean.FALSE);
        } catch (IllegalAccessException | NoSuchFieldException unused) {
        }
        try {
            Field declaredField2 = DialogFragment.class.getDeclaredField("mShownByMe");
            Intrinsics.checkNotNullExpressionValue(declaredField2, "DialogFragment::class.ja…claredField(\"mShownByMe\")");
            declaredField2.setAccessible(true);
            declaredField2.set(this, Boolean.TRUE);
        } catch (IllegalAccessException | NoSuchFieldException unused2) {
        }
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(beginTransaction, "manager.beginTransaction()");
        beginTransaction.add(this, str);
        // Allowing state loss lets the add go through after the manager's state was saved, but the
        // dialog is then not restored with that state.
        beginTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // i tracks the ID being looked up, so the exception below names the first view that is
        // missing.
        int i = R.id.close;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.close);
        if (imageView != null) {
            i = R.id.recharge;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.recharge);
            if (imageView2 != null) {
                // The cast requires the layout root to be a LinearLayout and throws
                // ClassCastException otherwise.
                LinearLayout linearLayout = (LinearLayout) view;
                imageView2.setOnClickListener(new DelegateClickListener(this, 5));
                imageView.setOnClickListener(new ClickDispatcher(this, 7));
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
