package app.dorneren.async;

/**
 * Guide dialog closed by its button (ActionClickListener2 action 9).
 */
public final class GuideDialog extends BaseDialogFragment {
    public GuideDialog() {
        super(0);
    }
}
