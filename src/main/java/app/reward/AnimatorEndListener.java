/*
 * Adapts an optional no-argument callback to Animator.AnimatorListener so that it runs when an
 * animation ends. The start, cancel and repeat events only check that their animator is non-null
 * and do nothing else.
 */
package app.reward;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import android.animation.Animator;

public final class AnimatorEndListener implements Animator.AnimatorListener {
    public final Function0 callback;

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        Function0 callback = this.callback;
        // A null callback turns the end event into a no-op instead of a failure.
        if (callback != null) {
            callback.invoke();
        }


    }

    @Override
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    public AnimatorEndListener(Function0 callback) {
        this.callback = callback;
    }
}
