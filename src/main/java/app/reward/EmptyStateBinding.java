/*
 * Wraps an already inflated LinearLayout as a view binding whose root is that layout; it holds no
 * child views and inflates nothing.
 */
package app.reward;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class EmptyStateBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public EmptyStateBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
