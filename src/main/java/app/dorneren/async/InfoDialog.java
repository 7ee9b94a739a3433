package app.dorneren.async;

import app.reward.AppDialogFragment;

/**
 * Information dialog with a single close button (ClickDispatcher type 2, ActionClickListener2
 * action 2, ClickHandler case 9).
 */
public final class InfoDialog extends AppDialogFragment {
    public static final int defaultState = 0;

    public InfoDialog() {
        super(0);
    }
}
