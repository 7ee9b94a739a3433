package app.reward;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation.AnimationListener;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.renretro.beautify.collection.pets.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Runs once per view it is given: binds the stored composition to the view's R.id.lottie child,
 * attaches an AnimationListener, then starts playback.
 */
public final class LottieCompositionSetter extends Lambda implements Function1 {

    public final uf0 composition;

    public LottieCompositionSetter(uf0 composition) {
        super(1);
        this.composition = composition;
    }

    @Override
    public Object invoke(Object view) {
        View view2 = (View) view;
        Intrinsics.checkNotNullParameter(view2, "view");
        View findViewById = view2.findViewById(R.id.lottie);
        uf0 composition = this.composition;
        // The cast throws ClassCastException if R.id.lottie is not a LottieAnimationView in this
        // layout.
        LottieAnimationView lottieAnimationView = (LottieAnimationView) findViewById;
        lottieAnimationView.setComposition(composition);
        AnimationListener listener = new AnimationListener();
        // A new listener is added on every invoke, so invoking twice on one view leaves two
        // listeners registered.
        lottieAnimationView.h.c.b.add(listener);
        lottieAnimationView.f();
        return Unit.INSTANCE;
    }
}
