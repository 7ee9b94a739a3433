/*
 * No-op habit click callback, shared through INSTANCE. It casts the argument to Habit, checks that
 * it is not null, and returns Unit without doing anything else.
 */
package app.reward;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class DefaultItemClick extends Lambda implements Function1 {
    public static final DefaultItemClick INSTANCE = new DefaultItemClick();

    public DefaultItemClick() {
        super(1);
    }

    @Override // Function1
    public Object invoke(Object obj) {
        Habit it = (Habit) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }
}
