package app.reward;

import java.util.List;

/**
 * Returns the keyframe's second value once the keyframe is complete, otherwise its first value.
 */
public class PathKeyframeEvaluator extends ProcessorChain {

  public PathKeyframeEvaluator(List pathValues) {
    super(pathValues);
  }

  @Override
  public Object f(dc0 keyframe, float keyframeProgress) {
    // Only exact completion (1.0) switches to the second value, and a null second value falls back
    // to the first.
    if (keyframeProgress == 1.0F && keyframe.c != null) {
      return (mp) keyframe.c;
    }

    return (mp) keyframe.b;
  }
}
