/*
 * When the animation it listens to ends, it calls setChecked on the owner's c_3 with the owner's
 * j, then calls start on the owner's p.
 */
package app.dorneren.async;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.textfield.b;

public class ToggleAnimatorListener extends AnimatorListenerAdapter {
    public final b owner;

    public ToggleAnimatorListener(b owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        b owner = this.owner;
        owner.c_3.setChecked(owner.j);
        this.owner.p.start();
    }
}
