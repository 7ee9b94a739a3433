package app.dorneren.async;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Dialog whose button runs onAction and leaves closing to it (ActionClickListener2 action 7).
 */
public final class ActionDialog extends BaseDialogFragment {
    public Function0<Unit> onAction;

    public ActionDialog() {
        super(0);
    }
}
