package app.dorneren.async;

public final class CancelOnErrorHandler extends Lambda implements Callback1<Throwable, Unit> {
    public final Job job;

    /**
     * Cancels the job for every call, whether or not a cause is given.
     */
    @Override
    public Unit invoke(Throwable it) {
        this.job.cancel();
        return Unit.INSTANCE;
    }

    public CancelOnErrorHandler(Job job) {
        super(1);
        this.job = job;
    }
}
