/*
 * Starts a group of view animations together, applying an optional shared start delay and
 * interpolator. An optional listener hears about the group's first start and its final end.
 * running guards start2 and cancel, and the shared callback clears it after every target has
 * ended.
 */
package app.dorneren.async;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.Iterator;

public class ViewAnimationSet {

    public PetViewListener listener;

    public boolean running;

    /**
     * -1 means no shared delay; any value of zero or more overrides each target's delay in start2.
     */
    public long startDelay = -1;

    public Interpolator interpolator;

    public final ViewAnimationListener animatorListener = new ViewAnimationListener() {

        public boolean started = false;
        // Counts ends up to animations.size(); with three targets, the third end notifies the
        // listener and resets the counters.
        public int endCount = 0;

        // Reset the state once every animation has finished
        @Override
        public void onAnimationEnd(View view) {
            if (++endCount != animations.size()) return;

            if (listener != null) listener.onPetHidden(null);
            endCount = 0;
            started = false;
            running = false;
        }

        @Override
        public void onAnimationStart(View view) {
            // Only the first start among the targets notifies the listener.
            if (started) return;

            started = true;

            if (listener != null) listener.onPetClicked(null);
        }
    };

    public final ArrayList<AnimationTarget> animations = new ArrayList<>();

    public void start2() {
        if (running) return;

        // The listener must be set before start2: the shared callback is attached only when it is
        // non-null, and without it endCount never advances and running stays true until cancel.
        for (AnimationTarget animationTarget : animations) {
            long l = startDelay;
            if (l >= 0) {
                animationTarget.setStartDelay(l);
            }
            if (interpolator != null) {
                // Targets whose view has been garbage-collected get no interpolator and are not
                // started, though they still receive the delay and the callback.
                View view = animationTarget.viewRef.get();
                if (view != null) {
                    view.animate().setInterpolator(interpolator);
                }
            }
            if (listener != null) {
                animationTarget.setListener(animatorListener);
            }

            View view = animationTarget.viewRef.get();
            if (view != null) {
                view.animate().start();
            }
        }

        running = true;
    }

    public void cancel() {
        if (!running) return;

        final Iterator<AnimationTarget> iterator = animations.iterator();
        while (iterator.hasNext()) {
            iterator.next().cancel();
        }

        // Clearing running lets start2 begin a new cycle.
        running = false;
    }
}
