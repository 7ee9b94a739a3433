/*
 * Lambda that plays a short scale bounce on the main screen's mine icon and chains an end action.
 * It reads the icon from the activity's view binding and builds an end action from the same
 * activity and callback. It then starts a 500 ms linear ValueAnimator whose values go 1.0, 1.2,
 * 1.4, 1.2, 1.0, so the animation ends at its starting value. It returns Unit so Kotlin callers
 * can use it as a function with no arguments.
 */
package app.reward;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import app.dorneren.async.ActivityMainBinding;
import com.renretro.dorneren.MainActivity;
import kotlin.jvm.functions.Function0;

/** Bounces the mine icon and runs the end action once the animation is over. */
public final class MineIconBounceAction extends Lambda implements Function0 {
    public final MainActivity activity;
    public final Function0<Unit> onFinished;

    public MineIconBounceAction(MainActivity mainActivity, Function0<Unit> onFinished) {
        super(0);
        this.activity = mainActivity;
        this.onFinished = onFinished;
    }

    @Override
    public Object invoke() {
        ActivityMainBinding mainBinding = this.activity.viewBinding;
        // The binding must be set before invoke runs. Otherwise the Kotlin intrinsic throws
        // UninitializedPropertyAccessException, and the throw null that follows is never reached
        // at runtime.
        if (mainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
        ImageView imageView = mainBinding.iconMine;
        Intrinsics.checkNotNullExpressionValue(imageView, "viewBinding.iconMine");
        // The end action gets the same activity and onFinished callback, so the caller's callback
        // is passed on through the end listener instead of being run here.
        MineIconBounceEndAction endAction = new MineIconBounceEndAction(this.activity, this.onFinished);
        ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 1.2f, 1.4f, 1.2f, 1.0f);
        Intrinsics.checkNotNullExpressionValue(animator, "");
        // The end action is added as a listener before start(), so the animation cannot finish
        // before it is in place.
        animator.addListener(new AnimationEndListener(endAction));
        animator.setDuration(500);
        animator.setInterpolator(new LinearInterpolator());
        // Each animated value goes to an update listener built on the icon view.
        animator.addUpdateListener(new ViewAnimationUpdateListener(imageView));
        animator.start();
        return Unit.INSTANCE;
    }
}
