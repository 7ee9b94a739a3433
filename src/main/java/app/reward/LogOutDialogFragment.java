/*
 * Dialog fragment built on the dialog_log_out layout. When its view is created it binds the "know"
 * text view and gives it a ClickDispatcher with code 6. It throws if that view is missing from the
 * layout.
 */
package app.reward;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.renretro.beautify.collection.pets.R;

public final class LogOutDialogFragment extends AppDialogFragment {
    public static final int DEFAULT_VALUE;
    public DialogLogOutBinding binding;

    public LogOutDialogFragment() {
        super(R.layout.dialog_log_out);
    }

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The lookup must succeed before the binding is built. If it fails, binding stays null and
        // a NullPointerException names the missing id.
        TextView knowView = (TextView) ViewBindings.findChildViewById(view, R.id.know);
        if (knowView != null) {
            // The root of dialog_log_out must be a LinearLayout, or this cast throws.
            this.binding = new DialogLogOutBinding((LinearLayout) view, knowView);
            knowView.setOnClickListener(new ClickDispatcher(this, 6));
        } else {
            String strConcat = "Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.know));
            throw new NullPointerException(strConcat);
        }
    }
}
