/*
 * Pre-draw hook that keeps a floating action button's cached rotation in step with its view. The
 * update runs only when the view's rotation has changed since the last frame.
 */
package app.reward;

import android.view.ViewTreeObserver;

public class FabRotationListener implements ViewTreeObserver.OnPreDrawListener {
    public final com.google.android.material.floatingactionbutton.FloatingActionButtonImpl fab;

    public FabRotationListener(com.google.android.material.floatingactionbutton.FloatingActionButtonImpl fabImpl) {
        this.fab = fabImpl;
    }

    @Override
    public boolean onPreDraw() {
        com.google.android.material.floatingactionbutton.FloatingActionButtonImpl fabImpl = this.fab;
        float rotation = fabImpl.view.getRotation();
        if (fabImpl.rotation != rotation) {
            fabImpl.rotation = rotation;
            fabImpl.updateFromViewRotation();
        }
        // Returning true lets the pending draw go ahead.
        return true;
    }
}
