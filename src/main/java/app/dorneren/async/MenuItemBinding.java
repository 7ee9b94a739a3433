package app.dorneren.async;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of a menu row that is a bare TextView, so the same view is both the root and the title.
 * The mode argument only tells which screen made it.
 */
public final class MenuItemBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;
    @NonNull
    public final TextView title;

    public MenuItemBinding(@NonNull TextView rootView, @NonNull TextView title, int mode) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }
}
