/*
 * Starts an animator when run, but only if the mask view is still attached to a window at that
 * moment.
 */
package app.reward;

import android.animation.Animator;

import com.renretro.dorneren.view.MaskGuideView;

public final class StartAnimatorOnAttached implements Runnable {
    public final MaskGuideView maskView;
    public final Animator animator;

    public StartAnimatorOnAttached(MaskGuideView view, Animator animator) {
        this.maskView = view;
        this.animator = animator;
    }

    @Override
    public final void run() {
        // A view detached before this runs leaves the animator unstarted.
        if (this.maskView.isAttachedToWindow()) {
            this.animator.start();
        }
    }
}
