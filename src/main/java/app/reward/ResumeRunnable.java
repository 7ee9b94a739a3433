package app.reward;

import kotlin.Unit;

/**
 * When run, calls the continuation's o with the stored job and Unit.INSTANCE.
 */
public final class ResumeRunnable implements Runnable {
    public final ik job;
    public final zd<Unit> continuation;

    @SuppressWarnings("unchecked")
    public ResumeRunnable(ik dispatcher, zd<? super Unit> continuation) {
        this.job = dispatcher;
        this.continuation = (zd<Unit>) continuation;
    }

    @Override
    public void run() {
        this.continuation.o(this.job, Unit.INSTANCE);
    }
}
