package app.dorneren.async;

/**
 * Hint dialog closed by its button (ClickDispatcher type 5, ActionClickListener2 action 3).
 */
public final class HintDialog extends BaseDialogFragment {
    public HintDialog() {
        super(0);
    }
}
