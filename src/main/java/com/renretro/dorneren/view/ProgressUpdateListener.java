/*
 * Drives a Lottie animation from a ValueAnimator: on each frame, the animator's current value
 * becomes the view's progress.
 */
package com.renretro.dorneren.view;

import android.animation.ValueAnimator;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Moves the bar's animation to each value the animator produces.
 */
public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final LottieAnimationView view;

    public ProgressUpdateListener(LottieAnimationView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Needs a Float value, as from ofFloat; an int animator throws ClassCastException here.
        view.setProgress((Float) animation.getAnimatedValue());
    }
}
