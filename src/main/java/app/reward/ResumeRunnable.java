package app.reward;

/**
 * When run, calls the continuation's o with the stored job and vh1.a.
 */
public final class ResumeRunnable implements Runnable {
    public final ik job;
    public final zd<vh1> continuation;

    @SuppressWarnings("unchecked")
    public ResumeRunnable(ik dispatcher, zd<? super vh1> continuation) {
        this.job = dispatcher;
        this.continuation = (zd<vh1>) continuation;
    }

    @Override
    public void run() {
        this.continuation.o(this.job, vh1.a);
    }
}
