package app.dorneren.async;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Each call records PET_SKILL with MenuTracker; nothing else happens.
 */
public final class PetSkillAction extends Lambda implements Function0 {
    public static final PetSkillAction INSTANCE = new PetSkillAction();

    @Override
    public Object invoke() {
        MenuTracker.INSTANCE.track(MenuTracker.Menu.PET_SKILL);
        return Unit.INSTANCE;
    }

    public PetSkillAction() {
        super(0);
    }
}
