/*
 * Loads a Lottie composition from a raw resource when called, so the work runs on whatever
 * executor the Callable is submitted to.
 */
package app.reward;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

import java.util.concurrent.Callable;

public class LottieLoadTask implements Callable<Result<Composition>> {

    public final LottieAnimationView view;
    public final int resId;

    public LottieLoadTask(LottieAnimationView lottieAnimationView, int resId) {
        this.view = lottieAnimationView;
        this.resId = resId;
    }

    @Override
    public Result<Composition> call() {
        LottieAnimationView lottieAnimationView = this.view;
        // The cache flag is read at call time. When it is set, a key built from the context and
        // resource id is passed; otherwise the key is null.
        if (lottieAnimationView.cacheComposition) {
            Context context = lottieAnimationView.getContext();
            int resId = this.resId;
            return CompositionFactory.loadRawRes(context, resId, CompositionFactory.cacheKey(context, resId));
        }
        return CompositionFactory.loadRawRes(lottieAnimationView.getContext(), this.resId, null);
    }
}
