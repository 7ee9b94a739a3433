package app.reward;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Run when the skill/finger unlock dialog is dismissed by an outside tap or the back key: answers
 * 0 (nothing chosen) to the dialog's callback.
 */
public final class UnlockRemindCallback extends Lambda<Unit> implements Function0<Unit> {
    public final Function1<Integer, Unit> onResult;

    public UnlockRemindCallback(Function1<Integer, Unit> onResult) {
        super(0);
        this.onResult = onResult;
    }

    @Override
    public Unit invoke() {
        onResult.invoke(0);
        return Unit.INSTANCE;
    }
}
