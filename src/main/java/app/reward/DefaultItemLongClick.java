/*
 * No-op habit long-press callback, shared through INSTANCE. The argument must be a non-null Habit,
 * or the cast or the null check throws; otherwise it just returns Unit.
 */
package app.reward;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class DefaultItemLongClick extends Lambda implements Function1 {
    public static final DefaultItemLongClick INSTANCE = new DefaultItemLongClick();

    public DefaultItemLongClick() {
        super(1);
    }

    @Override // Function1
    public Object invoke(Object obj) {
        Habit it = (Habit) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }
}
