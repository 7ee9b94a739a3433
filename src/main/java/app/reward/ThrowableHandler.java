/*
 * Abstract Function1 from Throwable to Unit; subclasses must implement both handle and invoke.
 */
package app.reward;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class ThrowableHandler implements Function1<Throwable, Unit> {
    public abstract void handle(Throwable th);
}
