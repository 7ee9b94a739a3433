/*
 * A one-argument Kotlin function whose invoke ignores its argument, releases the token captured at
 * construction on owner, and returns Unit.
 */
package app.reward;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Releases the held token on the owner when invoked.
 */
public final class ResumeOnCancel extends Lambda implements Function1 {
    public ResumeOnCancel(AbortableBody abort, Object obj) {
        super(1);
        this.owner = abort;
        this.token = obj;
    }

    public final AbortableBody owner;
    public final Object token;

    @Override
    public Object invoke(Object obj) {
        this.owner.release(this.token);
        return Unit.INSTANCE;
    }
}
