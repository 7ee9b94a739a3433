package app.reward;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import pet.FloatingWindowManager;

/**
 * Runs once the pet menu has closed: opens the floating settings window of the pet, which calls
 * finish when it goes away.
 */
public final class PetSetCallback extends Lambda<Unit> implements Function0<Unit> {
    public final PetConfig config;
    public final Function0<Unit> finish;

    public PetSetCallback(PetConfig config, Function0<Unit> finish) {
        super(0);
        this.config = config;
        this.finish = finish;
    }

    @Override
    public Unit invoke() {
        FloatingWindowManager.INSTANCE.showSettingDialog(config, finish);
        return Unit.INSTANCE;
    }
}
