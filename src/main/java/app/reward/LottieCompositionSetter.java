package app.reward;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import com.airbnb.lottie.LottieComposition;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.renretro.beautify.collection.pets.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Runs once per view it is given: binds the stored composition to the view's R.id.lottie child,
 * adds a listener that closes the skill window at the end, then starts playback.
 */
public final class LottieCompositionSetter extends Lambda<Unit> implements Function1<View, Unit> {

    public final LottieComposition composition;

    public LottieCompositionSetter(LottieComposition composition) {
        super(1);
        this.composition = composition;
    }

    @Override
    public Unit invoke(View view2) {
        Intrinsics.checkNotNullParameter(view2, "view");
        View findViewById = view2.findViewById(R.id.lottie);
        LottieComposition composition = this.composition;
        // The cast throws ClassCastException if R.id.lottie is not a LottieAnimationView in this
        // layout.
        LottieAnimationView lottieAnimationView = (LottieAnimationView) findViewById;
        lottieAnimationView.setComposition(composition);
        // The skill window closes when the animation has played. A new listener is added on every
        // invoke, so invoking twice on one view leaves two listeners registered.
        lottieAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                PetSkillAction.INSTANCE.invoke();
            }
        });
        lottieAnimationView.playAnimation();
        return Unit.INSTANCE;
    }
}
