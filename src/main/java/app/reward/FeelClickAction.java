package app.reward;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The mood tile's action once the user has a pet: opens the mood page (FunctionsFragment.openFeel).
 */
public final class FeelClickAction extends Lambda implements Function0 {

    public final FunctionsFragment panel;

    public FeelClickAction(FunctionsFragment functionsFragment) {
        super(0);
        this.panel = functionsFragment;
    }

    @Override
    public Object invoke() {
        this.panel.openFeel();
        return Unit.INSTANCE;
    }
}
