package app.reward;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * No-argument action that reloads the panel's feel list.
 */
public final class ClosePanelAction extends Lambda implements Function0 {

    public final FunctionsFragment panel;

    public ClosePanelAction(FunctionsFragment functionsFragment) {
        super(0);
        this.panel = functionsFragment;
    }

    @Override
    public Object invoke() {
        // Runs on every invoke, so each call triggers a fresh reload.
        this.panel.loadFeelList();
        return Unit.INSTANCE;
    }
}
