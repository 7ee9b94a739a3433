/*
 * A bound Kotlin function reference to EffectView.postInvalidate on a fixed receiver. Each invoke
 * asks that view to redraw through postInvalidate, which may be called from any thread, and
 * returns Unit.
 */
package app.dorneren.async;

import com.renretro.dorneren.effect.EffectView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;

public final class PostInvalidateAction extends FunctionReferenceImpl implements Function0 {
    public PostInvalidateAction(Object receiver) {
        super(0, receiver, EffectView.class, "postInvalidate", "postInvalidate()V", 0);
    }

    @Override
    public final Object invoke() {
        ((EffectView) this.receiver).postInvalidate();
        return Unit.INSTANCE;
    }
}
