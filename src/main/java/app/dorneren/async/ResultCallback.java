/*
 * Single-method callback that receives an AnimationComposition.
 */
package app.dorneren.async;

public interface ResultCallback {
    void onResult(AnimationComposition lottieComposition);
}
