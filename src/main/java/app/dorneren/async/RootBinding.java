package app.dorneren.async;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of a layout whose only bound view is its root, which also serves as the container that
 * views are added to. The mode argument only tells which screen made it.
 */
public final class RootBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    // The same view as rootLayout.
    @NonNull
    public final Object container;

    public RootBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout container,
            int mode) {
        this.rootLayout = rootLayout;
        this.container = container;
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
