package app.dorneren.async;

/**
 * Picks an index; the confirm button sends it to the parent fragment manager under "select_key"
 * (ActionClickListener2 action 21).
 */
public final class IndexSelectDialog extends BaseDialogFragment {
    public int selectedIndex;

    public IndexSelectDialog() {
        super(0);
    }
}
