package app.reward;

import pet.FloatingWindowManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Clears the PET_MENU reminder first, then runs the wrapped action. Built with the pet's config
 * (the menu's show/hide button), it then also closes that pet; its id and skin stay saved, so it
 * can be opened again.
 */
public final class PetMenuAction extends Lambda<Unit> implements Function0<Unit> {
    public final PetConfig config;
    public final Function0<Unit> action;

    public PetMenuAction(Function0<Unit> action) {
        this(null, action);
    }

    public PetMenuAction(PetConfig config, Function0<Unit> action) {
        super(0);
        this.config = config;
        this.action = action;
    }

    @Override
    public Unit invoke() {
        FloatingWindowManager.INSTANCE.dismissType(FloatingWindowManager.WindowOperation.PET_MENU);
        this.action.invoke();
        if (config != null) {
            DesktopTracker.INSTANCE.closePet(config.getPetId(), "float", true, config.skinName);
        }
        return Unit.INSTANCE;
    }
}
