/*
 * Interpolates keyframe values by type: type 0 blends gradient stops and other types blend 2D
 * points. Every result is written into one reused tempValue object, so each evaluate call
 * overwrites what the previous call returned; callers that keep a value must copy it.
 */
package app.dorneren.async;

import androidx.core.math.MathUtils;
import java.util.List;
import java.util.Objects;

public class GradientKeyframeEvaluator extends BaseKeyframeEvaluator {
   public Object tempValue = (Object) new PointValue();
   public final int type;

   public GradientKeyframeEvaluator(List keyframes, int type) {
      super(keyframes);
      this.type = type;
      switch (type) {
         case 1:
            break;
         default:
            // Reads the first keyframe, so an empty list throws here; its stop count fixes the
            // size of the reused buffer for all later gradients.
            GradientStops startValue = (GradientStops) ((ry0) keyframes.get(0)).b;
            int positionsCount = startValue != null ? startValue.colors.length : 0;
            this.tempValue = new GradientStops(new float[positionsCount], new int[positionsCount]);
      }
   }

   @Override
   public Object evaluate(ry0 keyframe, float progress) {
      switch (this.type) {
         case 0:
         {
            GradientStops temp = (GradientStops) this.tempValue;
            GradientStops startValue = (GradientStops) keyframe.b;
            GradientStops endValue = (GradientStops) keyframe.c;
            Objects.requireNonNull(temp);
            // Gradients with different stop counts cannot be paired, for example 3 stops against
            // 4.
            if (startValue.colors.length != endValue.colors.length) {
               throw new IllegalArgumentException("Cannot interpolate between gradients. Lengths vary (" + startValue.colors.length + " vs " + endValue.colors.length + ")");
            } else {
               for (int i = 0; i < startValue.colors.length; i++) {
                  // lerp gives start + (end - start) * progress; positions 0.2 and 0.6 at progress
                  // 0.5 give 0.4.
                  temp.positions[i] = MathUtils.lerp(startValue.positions[i], endValue.positions[i], progress);
                  temp.colors[i] = n81.q(progress, startValue.colors[i], endValue.colors[i]);
               }

               return (Object) ((GradientStops) this.tempValue);
            }
         }
         default:
         {
            if (keyframe.b != null && keyframe.c != null) {
               PointValue startValue = (PointValue) keyframe.b;
               PointValue endValue = (PointValue) keyframe.c;

               // A registered callback may supply the value itself; a null return falls through to
               // plain linear interpolation.
               if (this.valueCallback != null) {
                  PointValue value = (PointValue) this.valueCallback.getValue(keyframe.g, keyframe.h, (Object) startValue, (Object) endValue, progress, this.getCurrentProgress(), this.currentProgress);
                  if (value != null) {
                     return value;
                  }
               }

               // Points (0, 10) and (10, 20) at progress 0.25 give (2.5, 12.5).
               PointValue temp = (PointValue) this.tempValue;
               float x = MathUtils.lerp(startValue.x, endValue.x, progress);
               float y = MathUtils.lerp(startValue.y, endValue.y, progress);
               temp.x = x;
               temp.y = y;
               return (Object) ((PointValue) this.tempValue);
            } else {
               throw new IllegalStateException("Missing values for keyframe.");
            }
         }
      }
   }
}
