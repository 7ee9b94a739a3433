package app.reward;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class StateChangeAction implements BitmapPool.Listener {
    public final BitmapPool state;
    public final PetRepository repository;
    public final PetConfig config;
    public final PetAppearance callback;

    public StateChangeAction(BitmapPool state, PetRepository repository, PetConfig petConfig, PetAppearance petAppearance) {
        this.state = state;
        this.repository = repository;
        this.config = petConfig;
        this.callback = petAppearance;
    }

    @Override
    public void onRecycle() {
        BitmapPool state = this.state;
        PetRepository repository = this.repository;
        PetConfig petConfig = this.config;
        PetAppearance petAppearance = this.callback;
        // With exactly one entry in state, the appearance change runs as a coroutine on the
        // repository's scope. Otherwise it is applied directly on the calling thread.
        if (state.size() == 1) {
            BuildersKt.launch(repository.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FussLowAppearanceCoroutine(repository, petConfig, petAppearance, null));
        } else {
            PetActions.changeAppearanceForFussLow(repository, petConfig, petAppearance);
        }
    }
}
