/*
 * Feeds each animation frame's value to a drawable by calling its o method with the animated
 * Float.
 */
package app.reward;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarOffsetListener implements ValueAnimator.AnimatorUpdateListener {

    public final jj0 drawable;

    public AppBarOffsetListener(AppBarLayout appBarLayout, jj0 drawable) {
        this.drawable = drawable;
    }

    @Override
    public void onAnimationUpdate(@NonNull ValueAnimator valueAnimator) {
        // The cast requires a float-valued animator such as ValueAnimator.ofFloat; an int animator
        // would throw ClassCastException here.
        this.drawable.o(((Float) valueAnimator.getAnimatedValue()).floatValue());
    }
}
