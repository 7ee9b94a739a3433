package app.dorneren.async;

/**
 * Message dialog closed by its button (ActionClickListener2 action 6).
 */
public final class MessageDialog extends BaseDialogFragment {
    public MessageDialog() {
        super(0);
    }
}
