/*
 * Adapts ConstraintLayout's named easing curves to its Interpolator interface: type 0 uses
 * "accelerate" and every other type uses "overshoot", and the two shared instances cover both.
 */
package app.reward;

import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.core.state.Interpolator;

public final class EasingInterpolator implements Interpolator {
   public static final EasingInterpolator ACCELERATE = new EasingInterpolator(0);
   public static final EasingInterpolator OVERSHOOT = new EasingInterpolator(1);
   public final int type;

   public EasingInterpolator(int type) {
      this.type = type;
   }

   @Override
   public final float getInterpolation(float v) {
      double value;
      switch(this.type) {
      case 0:
         // Looks up the curve on every call rather than caching it; get returns a double, which is
         // narrowed to float.
         value = Easing.getInterpolator("accelerate").get(v);
         break;
      default:
         value = Easing.getInterpolator("overshoot").get(v);
      }

      return (float)value;
   }
}
