package app.dorneren.async;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of a punch row: a LinearLayout holding one time text, which the binding does not keep.
 * The mode argument only tells which screen made it.
 */
public final class PunchBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public PunchBinding(@NonNull LinearLayout rootView, @NonNull TextView timeText, int mode) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
