package app.dorneren.async;

/**
 * Prompt dialog closed by its button (ClickDispatcher type 8, ActionClickListener2 action 8).
 */
public final class PromptDialog extends BaseDialogFragment {
    public PromptDialog() {
        super(0);
    }
}
