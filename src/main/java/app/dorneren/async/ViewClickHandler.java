package app.dorneren.async;

import android.view.View;
import app.reward.PetAction;
import app.reward.PetActions;
import app.reward.PetConfig;
import app.reward.PetRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Click callback that puts a pet back in its default pose at its configured size, then schedules
 * an ActionRunnable for that pet on the clicked view.
 */
public final class ViewClickHandler extends Lambda<Unit> implements Function1<View, Unit> {

    public final PetConfig petConfig;

    @Override
    public Unit invoke(View obj) {
        View it = (View) obj;
        // A null view throws before any pet state changes.
        Intrinsics.checkNotNullParameter(it, "it");
        PetManager petManager = PetManager.INSTANCE;
        // Shows the pet's default pose, then gives the window the pet's size. The posted fade-in
        // runs after the current UI message.
        PetActions.INSTANCE.changeAppearance(PetRepository.instance, this.petConfig, PetAction.DEFAULT, false, null, false);
        PetConfig petConfig = this.petConfig;
        // The size comes from the same config as the pose, so both steps act on one pet.
        PetActions.INSTANCE.resizePet(PetRepository.instance, petConfig.getPetId(), petConfig.getPetSize(), true);
        PetConfig petConfig2 = this.petConfig;
        it.post(new ActionRunnable(petConfig2, 15));
        return Unit.INSTANCE;
    }

    public ViewClickHandler(PetConfig petConfig) {
        // Declares a one-argument function, the clicked view.
        super(1);
        this.petConfig = petConfig;
    }
}
