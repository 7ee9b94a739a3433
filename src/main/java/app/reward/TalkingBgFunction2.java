/*
 * Kotlin three-argument function reference bound to a FloatingWindowManager receiver.
 */
package app.reward;

import pet.FloatingWindowManager;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.AdaptedFunctionReference;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import kotlin.Unit;

/**
 * Forwards view, config and side flag to FloatingWindowManager.postSideUpdate on the bound receiver.
 */
public final class TalkingBgFunction2 extends AdaptedFunctionReference implements Function3 {
    @Override // TriFunction
    public Object invoke(Object view, Object config, Object isTalking) {

        View p0 = (View) view;
        PetConfig p1 = (PetConfig) config;
        // Unboxing fails with a NullPointerException if the third argument is null, and an
        // argument of the wrong type fails with ClassCastException.
        boolean booleanValue = (Boolean) isTalking;

        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        ((FloatingWindowManager) this.receiver).postSideUpdate(p0, p1, booleanValue);
        return Unit.INSTANCE;
    }

    public TalkingBgFunction2(Object obj) {
        // Records arity 3, the bound receiver, and FloatingWindowManager as owner, along with the
        // name and JVM signature used for reflection.
        super(3, obj, FloatingWindowManager.class, "setTalkingBg", "setTalkingBg(Landroid/view/View;Lapp/reward/PetConfig;Z)V", 0);
    }
}
