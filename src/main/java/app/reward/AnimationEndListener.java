/*
 * Lets a Kotlin no-argument function run when an animation ends. Start, repeat and cancel events
 * only check that their animator is not null and do nothing else.
 */
package app.reward;

import kotlin.jvm.internal.Intrinsics;
import android.animation.Animator;
import kotlin.jvm.functions.Function0;

public final class AnimationEndListener implements Animator.AnimatorListener {
    public final Function0 onEnd;

    public AnimationEndListener(Function0 onEnd) {
        this.onEnd = onEnd;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animator");
        // Only the end event runs the function, and its return value is dropped. The constructor
        // does not check onEnd, so a null function first fails here.
        this.onEnd.invoke();
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }
}
