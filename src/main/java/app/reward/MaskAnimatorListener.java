/*
 * Replays a MaskGuideView animation: each time the animator ends, a StartAnimatorOnAttached task
 * for the same view and animator is posted to run 800 ms later. The start, cancel and repeat
 * callbacks only null-check their argument.
 */
package app.reward;

import android.animation.Animator;

import com.renretro.dorneren.view.MaskGuideView;
import kotlin.jvm.internal.Intrinsics;

public final class MaskAnimatorListener implements Animator.AnimatorListener {
    public final MaskGuideView view;

    public MaskAnimatorListener(MaskGuideView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animator");
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animator");
        // Android calls onAnimationEnd after onAnimationCancel too, so a cancelled animation also
        // schedules this task.
        view.postDelayed(new StartAnimatorOnAttached(view, animation), 800L);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animator");
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animator");
    }
}
