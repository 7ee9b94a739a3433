/*
 * Wraps a coroutine Job as a one-argument callback that cancels the job with no cause, whatever
 * throwable or null it is invoked with.
 */
package app.dorneren.async;

import kotlinx.coroutines.Job;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CancelOnErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final Job job;

    @Override
    public Unit invoke(Throwable it) {
        this.job.cancel(null);
        return Unit.INSTANCE;
    }

    public CancelOnErrorHandler(Job job) {
        super(1);
        this.job = job;
    }
}
