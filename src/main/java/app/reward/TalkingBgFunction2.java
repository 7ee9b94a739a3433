package app.reward;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import kotlin.Unit;

/**
 * Forwards view, config and talking flag to PetRemind.setTalkingBg on the bound receiver.
 */
public final class TalkingBgFunction2 extends AdaptedFunctionReference implements TriFunction {
    @Override // TriFunction
    public Object invoke(Object view, Object config, Object isTalking) {

        View p0 = (View) view;
        PetConfig p1 = (PetConfig) config;
        // Unboxing throws if the flag is null.
        boolean booleanValue = (Boolean) isTalking;

        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        PetRemind.access$setTalkingBg((PetRemind) this.receiver, p0, p1, booleanValue);
        return Unit.INSTANCE;
    }

    public TalkingBgFunction2(Object obj) {
        super(3, obj, PetRemind.class, "setTalkingBg", "setTalkingBg(Landroid/view/View;Lcom/renretro/dorneren/pet/entry/PetConfig;Z)V", 0);
    }
}
