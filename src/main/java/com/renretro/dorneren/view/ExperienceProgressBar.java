/*
 * Plays a Lottie experience animation loaded from assets as a progress bar. animateProgress jumps
 * to the start value, then drives progress to the end value. A ProgressUpdateListener receives
 * each update, and a ProgressEndListener runs the caller's callback when the animation ends.
 */
package com.renretro.dorneren.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExperienceProgressBar extends LottieAnimationView {
    public static final int DEFAULT_VALUE = 0;

    public ExperienceProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setAnimation("lottie/experience.json");
    }

    public final void animateProgress(float startProgress, float endProgress, Function0<Unit> onEnd) {
        // Set at once so the bar shows the start value before the animator's first update arrives.
        setProgress(startProgress);
        ValueAnimator ofFloat = ValueAnimator.ofFloat(startProgress, endProgress);
        // The duration is a fixed two seconds, whatever the distance between start and end.
        ofFloat.setDuration(2000L);
        ofFloat.addListener(new ProgressEndListener(onEnd));
        ofFloat.addUpdateListener(new ProgressUpdateListener(this));
        ofFloat.start();
    }
}
