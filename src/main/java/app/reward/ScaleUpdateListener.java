/*
 * Applies each animated value as a uniform scale to the owner's c_3 view.
 */
package app.reward;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

public class ScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  public final com.google.android.material.textfield.a owner;

  public ScaleUpdateListener(com.google.android.material.textfield.a owner) {
    this.owner = owner;
  }

  @Override
  public void onAnimationUpdate(@NonNull ValueAnimator animation) {
    // The animator must produce floats; a value of 0.5 sets both scaleX and scaleY to 0.5, keeping
    // the aspect ratio.
    float scale = (float) animation.getAnimatedValue();
    owner.c_3.setScaleX(scale);
    owner.c_3.setScaleY(scale);
  }
}
