package app.reward;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Run once the pet's finger item is unlocked (or already owned): turns on the pet's finger effect
 * with the given skin.
 */
public final class SkinUnlockCallback extends Lambda<Unit> implements Function0<Unit> {
    public final Context context;
    public final String petId;
    public final String skinCode;

    public SkinUnlockCallback(Context context, String petId, String skinCode) {
        super(0);
        this.context = context;
        this.petId = petId;
        this.skinCode = skinCode;
    }

    @Override
    public Unit invoke() {
        EffectHelper.loadFingerEffect(context, petId, skinCode);
        return Unit.INSTANCE;
    }
}
