/*
 * Holds a LinearLayoutManager and offers a check that walks a view tree for a running layout
 * transition. FULL_MARGINS is a shared layout-params object that fills its parent and has zero
 * margins.
 */
package app.dorneren.async;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class LayoutTransitionHelper {
    /**
     * Width and height of -1 are MATCH_PARENT; one static instance is shared by every caller.
     */
    public static final ViewGroup.MarginLayoutParams FULL_MARGINS = new ViewGroup.MarginLayoutParams(-1, -1);
    public LinearLayoutManager layoutManager;

    static {
        FULL_MARGINS.setMargins(0, 0, 0, 0);
    }

    public LayoutTransitionHelper(LinearLayoutManager linearLayoutManager) {
        this.layoutManager = linearLayoutManager;
    }

    /**
     * Depth-first search: it returns true as soon as this group or any descendant has a
     * LayoutTransition whose isChangingLayout is true. Plain views give false, and so do groups
     * where no such transition is found.
     */
    public static boolean isLayoutChanging(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            LayoutTransition layoutTransition = viewGroup.getLayoutTransition();
            if (layoutTransition != null && layoutTransition.isChangingLayout()) {
                return true;
            }
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                if (isLayoutChanging(viewGroup.getChildAt(i))) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }
}
