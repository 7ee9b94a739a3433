/*
 * Insets listener for a ContainerView that dispatches the view's insets to each child and returns
 * insets narrowed, side by side, to what the children report.
 */
package app.dorneren.async;

import android.graphics.Rect;
import android.view.View;

public class WindowInsetsAdjuster implements InsetsListener {
    public final ContainerView container;

    /**
     * Reused across calls to hold the running result instead of allocating a new Rect each time.
     */
    public final Rect insetsRect;

    public WindowInsetsAdjuster(ContainerView container) {
        this.container = container;
        insetsRect = new Rect();
    }

    @Override
    public WindowInsetsHolder onApplyInsets(View v, WindowInsetsHolder insets) {
        WindowInsetsHolder defaultInsets = ViewSupport.applyInsets(v, insets);

        // Insets consumed by the default handling are returned unchanged and never reach the
        // children.
        if (defaultInsets.isConsumed()) {
            return defaultInsets;
        }

        Rect rect = insetsRect;
        rect.left = defaultInsets.getLeft();
        rect.top = defaultInsets.getTop();
        rect.right = defaultInsets.getRight();
        rect.bottom = defaultInsets.getBottom();

        // Keep the smallest inset on each side among the children.
        int count = container.getChildCount();
        for (int i = 0; i < count; i++) {
            // Each child gets the same defaultInsets, not the narrowed rect; for example, an own
            // top of 48 with children reporting 0 and 48 gives a top of 0, while with no children
            // the view's own values are returned.
            WindowInsetsHolder childInsets = ViewSupport.dispatchInsets(container.getChildAt(i), defaultInsets);
            rect.left = Math.min(childInsets.getLeft(), rect.left);
            rect.top = Math.min(childInsets.getTop(), rect.top);
            rect.right = Math.min(childInsets.getRight(), rect.right);
            rect.bottom = Math.min(childInsets.getBottom(), rect.bottom);
        }

        return defaultInsets.replaceInsets(rect.left, rect.top, rect.right, rect.bottom);
    }
}
