package app.dorneren.async;

/**
 * Notice dialog closed by its button (ActionClickListener2 action 17).
 */
public final class NoticeDialog extends BaseDialogFragment {
    public NoticeDialog() {
        super(0);
    }
}
