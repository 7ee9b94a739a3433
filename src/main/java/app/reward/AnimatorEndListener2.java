package app.reward;

import android.animation.Animator;

/**
 * Runs the callback only on end, and a null callback is allowed. A cancelled animation also
 * reports end, so the callback runs then too.
 */
public final class AnimatorEndListener2 implements Animator.AnimatorListener {

    public final j00 onEnd;

    public AnimatorEndListener2(j00 onEnd) {
        this.onEnd = onEnd;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        mh1.g(animator, "animator");
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        mh1.g(animator, "animator");
        j00 callback = this.onEnd;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        mh1.g(animator, "animator");
    }

    @Override
    public void onAnimationStart(Animator animator) {
        mh1.g(animator, "animator");
    }
}
