/*
 * Shared no-argument callback that, when invoked, has FloatingWindowManager dismiss the PET_SKILL
 * window and returns Unit.
 */
package app.reward;

import pet.FloatingWindowManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PetSkillAction extends Lambda<Unit> implements Function0<Unit> {
    public static final PetSkillAction INSTANCE = new PetSkillAction();

    public PetSkillAction() {
        // Arity 0, matching Function0.
        super(0);
    }

    @Override
    public Unit invoke() {
        FloatingWindowManager.INSTANCE.dismissType(FloatingWindowManager.WindowOperation.PET_SKILL);
        return Unit.INSTANCE;
    }
}
