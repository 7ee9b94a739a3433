package app.reward;

import app.dorneren.async.FloatWindow;
import android.animation.Animator;
import android.view.View;

public final class PetAnimatorListener implements Animator.AnimatorListener {
    public final FloatWindow host;
    public final View view;

    public PetAnimatorListener(FloatWindow host, View view) {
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
        host.getConfig().setAnimating(false);


            // The window flags are replaced outright, not OR-ed: an overlay takes no focus and
            // lets touches outside it through.
            if (host.getLayoutParams() != null)
                host.getLayoutParams().flags = 40;

    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        // The view is made visible at start so it is on screen while
        // animating.
        view.setVisibility(View.VISIBLE);
        host.getConfig().setAnimating(true);
    }
}
