/*
 * View binding for an item whose root is a LinearLayout; getRoot returns the root given to the
 * constructor.
 */
package app.reward;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    public LinearItemBinding(@NonNull LinearLayout rootView,
                             @NonNull TextView itemTaskMark) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
