package app.reward;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewAnimationUtils;

import androidx.annotation.NonNull;

/** Utility methods for creating a Material Animation reveal from a defined point. */
public final class CircularReveal {

  /**
   * Creates an {@link Animator} that uses the Material Reveal Animation from a defined reveal
   * point and a given final radius.
   */
  @NonNull
  public static Animator createReveal(
		  @NonNull AnimationCallbacks animationCallbacks,
		  float centerX,
		  float centerY,
		  float targetRadius) {
	// Animates the callbacks' RevealInfo toward the target circle, alongside the platform clip
	// reveal.
	ObjectAnimator revealAnimator =
			ObjectAnimator.ofObject(
					animationCallbacks,
					AnimationCallbacks.RevealProperty.REVEAL,
					AnimationCallbacks.RevealEvaluator.REVEAL,
					new AnimationCallbacks.RevealInfo(centerX, centerY, targetRadius));
	// The current RevealInfo supplies the starting radius, so it must be set before calling.
	AnimationCallbacks.RevealInfo revealInfo = animationCallbacks.getRevealInfo();
	if (revealInfo == null) {
	  throw new IllegalStateException(
			  "Caller must set a non-null RevealInfo before calling this.");
	}

	float initialRadius = revealInfo.radius;
	// The callbacks object must also be a View; the center is truncated to whole pixels.
	Animator circularAnimator =
			ViewAnimationUtils.createCircularReveal(
					(View) animationCallbacks,
					(int) centerX,
					(int) centerY,
					initialRadius,
					targetRadius);

	AnimatorSet animatorSet = new AnimatorSet();
	// Both run together so the stored reveal state and the view's clip keep in step.
	animatorSet.playTogether(revealAnimator, circularAnimator);
	return animatorSet;
  }
}
