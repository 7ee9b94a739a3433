package app.dorneren.async;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewAnimationUtils;

public final class RevealAnimators {

    /**
     * Returns an animator that will reveal a circular area in a {@link RevealView}.
     *
     * @param revealView The RevealView in which the clip area will animate.
     * @param centerX The x coordinate (in px) of the center of the clip area.
     * @param centerY The y coordinate (in px) of the center of the clip area
     * @param endRadius The radius (in px) of the clip area at the end of the animation.
     */
    public static Animator createRevealAnimator(RevealView revealView, float centerX, float centerY, float endRadius) {
        // Created before the null check below, so revealView must already hold a RevealInfo when
        // this is called.
        ObjectAnimator revealAnimator =
                ObjectAnimator.ofObject(
                        revealView,
                        RevealView.RevealProperty.INSTANCE, RevealView.RevealEvaluator.INSTANCE,
                        new RevealView.RevealInfo[]{new RevealView.RevealInfo(centerX, centerY, endRadius)});

        final RevealView.RevealInfo revealInfo = revealView.getRevealInfo();
        if (revealInfo == null) {
            throw new IllegalStateException(
                    "Caller must set a non-null RevealInfo before calling this.");
        }
        // The start radius is taken from the view's current RevealInfo.
        float revealStartRadius = revealInfo.radius;
        // Center coordinates are truncated to int for the platform reveal. For example, 10.7
        // becomes 10.
        Animator circularRevealAnimator = ViewAnimationUtils.createCircularReveal(
                (View) revealView,
                (int) centerX,
                (int) centerY,
                revealStartRadius,
                endRadius);

        AnimatorSet set = new AnimatorSet();
        // Both animators run together: one drives RevealProperty toward the end value, and the
        // other clips the view.
        set.playTogether(revealAnimator, circularRevealAnimator);
        return set;
    }
}
