package app.reward;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding whose root is a LinearLayout.
 */
public final class EmptyStateBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Only the root is kept; the emptyState view passed in is not stored.
     */
    public EmptyStateBinding(@NonNull LinearLayout rootView,
                      @NonNull TextView emptyState) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
