/*
 * View binding for a list dialog layout: it keeps a ConstraintLayout root, a title TextView, a
 * RecyclerView and an included title bar binding, and returns the root as its view.
 */
package app.reward;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DialogListBinding implements ViewBinding {

    @NonNull public final ConstraintLayout root;

    @NonNull public final TitleBarBinding includedBar;

    @NonNull public final RecyclerView recyclerView;

    @NonNull public final TextView titleView;

    public DialogListBinding(@NonNull ConstraintLayout rootView,
        @NonNull TextView titleView, @NonNull RecyclerView recyclerView,
        @NonNull TitleBarBinding includedBar) {
        // Only stores the given views; nothing is inflated or looked up here.
        this.root = rootView;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
        this.includedBar = includedBar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
