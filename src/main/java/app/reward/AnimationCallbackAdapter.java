/*
 * Forwards an animator's start and end events to the held AnimationCallbacks as onStart and onEnd;
 * other animator events keep the adapter's empty defaults.
 */
package app.reward;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationCallbackAdapter extends AnimatorListenerAdapter {

    public final AnimationCallbacks callback;

    public AnimationCallbackAdapter(AnimationCallbacks callback) {
        this.callback = callback;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        callback.onStart();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        callback.onEnd();
    }
}
