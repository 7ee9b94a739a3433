package app.reward;

import android.animation.Animator;
import android.view.View;

public final class PetAnimatorListener implements Animator.AnimatorListener {
    public final PetEntry host;
    public final View view;

    public PetAnimatorListener(PetEntry host, View view) {
        this.host = host;
        this.view = view;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        // Android calls onAnimationEnd after onAnimationCancel too, so this flag is cleared on
        // cancel as well.
        host.state.animating = false;


            // The window flags are replaced outright, not OR-ed.
            if (!host.state.focusable)
                host.windowParams().flags = 40;
            // A pending feed is shown only after the animation ends, and only if one is set.
            if (host.state.showPending) {
                PetEntry frameLayout = host;
                PetFeed feed = frameLayout.pendingFeed;
                if (feed != null)
                    frameLayout.showFeed(feed);
            }

    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        // The view is made visible (0 is View.VISIBLE) at start so it is on screen while
        // animating.
        view.setVisibility(0);
        host.state.animating = true;
    }
}
