/*
 * A no-argument function object for places that take a callback to close the pet skill floating
 * window. It holds no state, so one shared INSTANCE serves every caller.
 */
package app.dorneren.async;

import pet.FloatingWindowManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Each call closes the PET_SKILL window; nothing else happens.
 */
public final class PetSkillAction extends Lambda implements Function0 {
    public static final PetSkillAction INSTANCE = new PetSkillAction();

    @Override
    public Object invoke() {
        FloatingWindowManager.INSTANCE.dismissType(FloatingWindowManager.WindowOperation.PET_SKILL);
        return Unit.INSTANCE;
    }

    public PetSkillAction() {
        super(0);
    }
}
