/*
 * Three-argument function object bound to a PetWindowManager receiver that forwards to
 * setTalkingBg through accessSetTalkingBg.
 */
package app.dorneren.async;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SetTalkingBgFunction extends pj0 implements fj0 {
    @Override
    public Object f(Object viewArg, Object configArg, Object flagArg) {
        View view = (View) viewArg;
        PetConfig petConfig = (PetConfig) configArg;
        boolean talking = (Boolean) flagArg;
        Intrinsics.checkNotNullParameter(view, "p0");
        Intrinsics.checkNotNullParameter(petConfig, "p1");
        PetWindowManager.accessSetTalkingBg((PetWindowManager) d, view, petConfig, talking);
        return Unit.INSTANCE;
    }

    public SetTalkingBgFunction(Object receiver) {
        super(3, receiver, PetWindowManager.class, "setTalkingBg",
                "setTalkingBg(Landroid/view/View;Lcom/renretro/dorneren/pet/entry/PetConfig;Z)V", 0);
    }
}
