package com.renretro.dorneren.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import n.j_2;
import n.o.b.a;

/**
 * Runs the given callback when the animation ends.
 */
public final class ProgressEndListener extends AnimatorListenerAdapter {
    public final a<j_2> onEnd;

    public ProgressEndListener(a<j_2> onEnd) {
        this.onEnd = onEnd;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Also runs when the animation is cancelled, since the animator still reports an end then.
        this.onEnd.b();
    }
}
