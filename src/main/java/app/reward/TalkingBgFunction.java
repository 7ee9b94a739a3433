/*
 * A function reference to PetRemind.setTalkingBg that takes a view, a pet config and a flag, and
 * calls it on the receiver given at construction.
 */
package app.reward;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import kotlin.Unit;

public final class TalkingBgFunction extends AdaptedFunctionReference implements ThreeArgFunction {
    public TalkingBgFunction(Object obj) {
        super(3, obj, PetRemind.class, "setTalkingBg", "setTalkingBg(Landroid/view/View;Lcom/renretro/dorneren/pet/entry/PetConfig;Z)V", 0);
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2) {
        View view = (View) p0;
        PetConfig config = (PetConfig) p1;
        // The third argument must be a Boolean. A null or another type fails at the cast or
        // unboxing, before the null checks run.
        boolean booleanValue = ((Boolean) p2).booleanValue();
        Intrinsics.checkNotNullParameter(view, "p0");
        Intrinsics.checkNotNullParameter(config, "p1");
        PetRemind.setTalkingBg((PetRemind) this.receiver, view, config, booleanValue);
        return Unit.INSTANCE;
    }
}
