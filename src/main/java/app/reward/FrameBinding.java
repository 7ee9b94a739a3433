/*
 * View binding over a FrameLayout root; getRoot returns that root, and the constructor does not
 * keep its second frame argument.
 */
package app.reward;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @Override
    @NonNull
    public View getRoot() {
        return root;


    }
    public FrameBinding(@NonNull FrameLayout root , @NonNull FrameLayout frame) {
        super();
        this.root = root;
    }
}
