package app.reward;

/**
 * No-argument action that reloads the panel's feel list.
 */
public final class ClosePanelAction extends sc0 implements j00 {

    public final FunctionsFragment panel;

    public ClosePanelAction(FunctionsFragment functionsFragment) {
        super(0);
        this.panel = functionsFragment;
    }

    @Override
    public Object invoke() {
        // Runs on every invoke, so each call triggers a fresh reload.
        this.panel.loadFeelList();
        return vh1.a;
    }
}
