/*
 * Removes a list of views from the main activity's root layout, then runs an optional completion
 * callback, as a Kotlin no-argument function returning Unit.
 */
package app.reward;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import app.dorneren.async.ActivityMainBinding;
import com.renretro.dorneren.MainActivity;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class RemoveViewsAction extends Lambda implements Function0 {
    public final List<View> views;
    public final MainActivity activity;
    public final Function0<Unit> onComplete;

    public RemoveViewsAction(List<View> views, MainActivity activity, Function0<Unit> onComplete) {
        super(0);
        this.views = views;
        this.activity = activity;
        this.onComplete = onComplete;
    }

    @Override
    public Object invoke() {
        // An empty list just runs onComplete.
        for (View view : views) {
            // viewBinding is read on each pass; if it is unset this throws, views already removed
            // stay removed and onComplete never runs.
            ActivityMainBinding binding = activity.viewBinding;
            if (binding != null) {
                binding.layoutRoot.removeView(view);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            }
        }
        Function0<Unit> onComplete = this.onComplete;
        // The callback is optional, so null is skipped.
        if (onComplete != null) {
            onComplete.invoke();
        }
        return Unit.INSTANCE;
    }
}
