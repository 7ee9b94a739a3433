/*
 * Adapts the Animator listener interface so that only the end of an animation runs a Kotlin
 * callback; start, repeat and cancel just check their argument for null and do nothing else.
 */
package app.reward;

import android.animation.Animator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AnimatorEndListener2 implements Animator.AnimatorListener {

    public final Function0 onEnd;

    public AnimatorEndListener2(Function0 onEnd) {
        this.onEnd = onEnd;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        Function0 callback = this.onEnd;
        // onEnd may be null, in which case an ended animation does nothing.
        if (callback != null) {
            callback.invoke();
        }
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
