/*
 * Bridges an Animator's lifecycle to the pet controller's shared config. Start sets its animating
 * flag and cancel clears it. End runs only while the flag is still set: it hands the view and
 * endType to the configured end callback, then clears the flag. The flag therefore lets the end
 * callback fire once per started run and never after a cancel.
 */
package app.reward;

import app.dorneren.async.PetCallbacks;
import app.dorneren.async.PetConfig2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import android.animation.Animator;
import android.view.View;

public final class AnimatorCallbackListener implements Animator.AnimatorListener {
    /**
     * Passed to the end callback; the constructor takes it first and startType last.
     */
    public final MoveType endType;
    public final PetTouchController controller;
    public final View view;
    public final MoveType startType;

    public AnimatorCallbackListener(MoveType moveType, PetTouchController petTouchController, View view, MoveType moveType2) {
        this.endType = moveType;
        this.controller = petTouchController;
        this.view = view;
        this.startType = moveType2;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        // Clearing here makes the onAnimationEnd that Animator delivers after a cancel skip the
        // end callback.
        this.controller.getConfig().setAnimating(false);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        Intrinsics.checkNotNullParameter("onAnimationEnd = " + this.endType.name() + ' ', "msg");
        PetConfig2 config = this.controller.getConfig();
        if (config.getAnimating()) {
            PetCallbacks petCallbacks = config.getCallbacks();
            // Callbacks and the end function are both optional; either being null skips the call
            // but still clears the flag.
            if (petCallbacks != null) {
                Function2<View, MoveType, Unit> function2 = petCallbacks.getEndCallback();
                if (function2 != null) {
                    function2.invoke(this.view, this.endType);
                }
            }
            this.controller.getConfig().setAnimating(false);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        this.controller.getConfig().setAnimating(true);
        Intrinsics.checkNotNullParameter("onAnimationStart = " + this.startType.name() + ' ', "msg");
    }
}
