/*
 * Turns each keyframe into two derived values, kept in lists parallel to the input.
 */
package app.reward;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public class PathKeyframes {
  public final List<ni0> keyframes;
  public final List<v7<i71, Path>> paths;
  public final List<v7<Integer, Integer>> integerPairs;

  public PathKeyframes(List<ni0> keyframes) {
    this.keyframes = keyframes;

    paths = new ArrayList<>(keyframes.size());
    integerPairs = new ArrayList<>(keyframes.size());
    // Index i of paths and integerPairs comes from keyframes.get(i) through b.a() and c.a(), so
    // all three lists stay aligned and equal in length.
    for (int i = 0; i < keyframes.size(); i++) {
      paths.add(keyframes.get(i).b.a());
      integerPairs.add(keyframes.get(i).c.a());
    }
  }
}
