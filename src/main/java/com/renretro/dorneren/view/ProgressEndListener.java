/*
 * Adapts a Kotlin callback to an animator's end event. It fires on every end, including one that
 * follows a cancel.
 */
package com.renretro.dorneren.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProgressEndListener extends AnimatorListenerAdapter {
    public final Function0<Unit> onEnd;

    public ProgressEndListener(Function0<Unit> onEnd) {
        this.onEnd = onEnd;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.onEnd.invoke();
    }
}
