package app.dorneren.async;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Lets the user pick one option; the confirm button hands the selected option to onSelected
 * (ActionClickListener2 action 10).
 */
public final class SelectItemDialog extends BaseDialogFragment {
    public SelectOption selectedItem;
    public Function1<? super SelectOption, Unit> onSelected;

    public SelectItemDialog() {
        super(0);
    }
}
