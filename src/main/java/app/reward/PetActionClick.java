package app.reward;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;

public final class PetActionClick extends Lambda implements Function1 {
    public final PetConfig pet;
    public final int index;
    public final int kind;

    @Override
    public Object invoke(Object obj) {
        PetRepository repository = PetRepository.instance;
        // Resize and fade-in run for every kind, before the appearance change.
        PetActions.resizePet(repository, pet.petId, index, false);
        PetActions.fadeIn(repository, pet);
        // A mapped kind of 1 shows the pet, and 2 takes the fuss-low path with NONE. Any other
        // value sets DEFAULT and also launches a background job.
        int y = ArrayFactory.mapKind(kind);
        if (y != 1 ) {
            if ( y != 2) {
                PetActions.changeAppearanceWithDefaults(repository, pet, PetAppearance.DEFAULT, false, null, false, 28);
                BuildersKt.launch(repository.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DefaultAppearanceJob(pet, null));
            } else
                PetActions.changeAppearanceForFussLow(repository, pet, PetAppearance.NONE);
        } else {
            PetActions.changeAppearanceWithDefaults(repository, pet, PetAppearance.SHOW, false, null, false, 28);
        }
        return Unit.INSTANCE;
    }

    public PetActionClick(PetConfig pet, int index, int kind) {
        super(1);
        this.pet = pet;
        this.index = index;
        this.kind = kind;
    }
}
