/*
 * Click handler for a pet. Using the shared PetRepository instance, it resizes the pet for the
 * stored index, fades it in, and then changes its appearance according to kind.
 */
package app.reward;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;

public final class PetActionClick extends Lambda<Unit> implements Function1<View, Unit> {
    public final PetConfig pet;
    public final int index;
    public final int kind;

    @Override
    public Unit invoke(View obj) {
        PetRepository repository = PetRepository.instance;
        // Resize and fade-in run first, for every kind.
        PetActions.INSTANCE.resizePet(repository, pet.getPetId(), index, false);
        PetActions.INSTANCE.fadeIn(repository, pet);
        // A kind of 1 shows the pet, and 2 takes the fuss-low path with NONE. Any other value
        // sets DEFAULT and also launches the delayed idle job.
        int y = kind;
        if (y != 1 ) {
            if ( y != 2) {
                PetActions.INSTANCE.changeAppearance(repository, pet, PetAction.DEFAULT, false, null, false);
                // The delay job is launched in the repository's coroutine scope with an empty
                // context and default start, so the handler returns without waiting for it.
                BuildersKt.launch(repository.scope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new PetActivityDelay(pet).run(continuation));
            } else
                PetActions.INSTANCE.changeAppearanceForFussLow(repository, pet, PetAction.NONE);
        } else {
            PetActions.INSTANCE.changeAppearance(repository, pet, PetAction.SHOW, false, null, false);
        }
        return Unit.INSTANCE;
    }

    public PetActionClick(PetConfig pet, int index, int kind) {
        // Arity 1 matches Function1, which takes the clicked View.
        super(1);
        this.pet = pet;
        this.index = index;
        this.kind = kind;
    }
}
