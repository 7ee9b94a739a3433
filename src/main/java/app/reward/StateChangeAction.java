/*
 * Chooses how to apply the fuss-low appearance change when invoked. Frames with exactly one frame
 * launch fussLowAppearanceCoroutine on the repository's scope, and any other frame count calls
 * PetActions.changeAppearanceForFussLow directly.
 */
package app.reward;

import app.dorneren.async.BitmapFrames;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class StateChangeAction implements Function0<Unit> {
    public final BitmapFrames state;
    public final PetRepository repository;
    public final PetConfig config;
    public final PetAction callback;

    public StateChangeAction(BitmapFrames state, PetRepository repository, PetConfig petConfig, PetAction petAppearance) {
        this.state = state;
        this.repository = repository;
        this.config = petConfig;
        this.callback = petAppearance;
    }

    @Override
    public Unit invoke() {
        BitmapFrames state = this.state;
        PetRepository repository = this.repository;
        PetConfig petConfig = this.config;
        PetAction petAppearance = this.callback;
        // The launch returns without waiting for the coroutine, while the other branch is a direct
        // call that finishes before invoke returns.
        if (state.frameCount() == 1) {
            BuildersKt.launch(repository.scope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> FussLowAppearanceCoroutineKt.fussLowAppearanceCoroutine(repository, petConfig, petAppearance, continuation));
        } else {
            PetActions.INSTANCE.changeAppearanceForFussLow(repository, petConfig, petAppearance);
        }
        return Unit.INSTANCE;
    }
}
