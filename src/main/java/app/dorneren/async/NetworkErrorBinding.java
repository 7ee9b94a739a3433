package app.dorneren.async;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the network error panel: a LinearLayout with a refresh button. The mode argument
 * only tells which screen made it; the views are the same for every mode.
 */
public final class NetworkErrorBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView refreshButton;

    public NetworkErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView refreshButton,
            int mode) {
        this.rootView = rootView;
        this.refreshButton = refreshButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
