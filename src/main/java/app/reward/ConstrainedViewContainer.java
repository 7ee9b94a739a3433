/*
 * A view wrapper that also counts as a WrappedView, built around an existing view.
 */
package app.reward;

import android.annotation.SuppressLint;
import android.view.View;

@SuppressLint({"ViewConstructor"})
public class ConstrainedViewContainer extends ViewWrapper implements WrappedView {
    public ConstrainedViewContainer(View view) {
        super(view);
    }

}
