package app.reward;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PetSkillAction extends Lambda implements Function0 {
    public static final PetSkillAction INSTANCE = new PetSkillAction();

    public PetSkillAction() {
        super(0);
    }

    /**
     * Dismisses only the PET_SKILL reminder; INSTANCE is the shared no-argument action.
     */
    @Override
    public Object invoke() {
        PetRemind.instance.dismissType(PetRemind.PetType.PET_SKILL);
        return Unit.INSTANCE;
    }
}
