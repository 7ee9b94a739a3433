/*
 * Deferred task that sets the menu view's X translation to the result of the bar's w method for
 * this menu view, offset and animate flag, all four fixed at construction.
 */
package app.reward;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public class MenuAlignRunnable implements Runnable{
    public final BottomAppBar bar;
    public final ActionMenuView menuView;
    public final int offset;
    public final boolean animate;

    public MenuAlignRunnable(BottomAppBar bar, ActionMenuView menuView, int offset, boolean animate) {
        this.bar = bar;
        this.menuView = menuView;
        this.offset = offset;
        this.animate = animate;
    }

    @Override
    public void run() {
        menuView.setTranslationX(bar.w(menuView, offset, animate));
    }
}
