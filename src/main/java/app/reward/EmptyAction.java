/*
 * Kotlin zero-argument function that does nothing and returns Unit; the shared INSTANCE can be
 * reused wherever a no-op callback is needed.
 */
package app.reward;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class EmptyAction extends Lambda implements Function0 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        // Arity 0 tells the Kotlin Lambda base class how many arguments invoke takes.
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
