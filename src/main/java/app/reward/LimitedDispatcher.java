/*
 * Runs coroutine tasks on a delegate dispatcher while letting at most parallelism workers drain
 * its queue at once. dispatch and dispatchYield hand the task to the queue and start a worker, by
 * dispatching this object to the delegate, only when a slot is free. The worker count changes only
 * under the object's lock.
 */
package app.reward;

import kotlin.Unit;

public final class LimitedDispatcher extends CoroutineContext2 implements Runnable, rn {
    private volatile int runningWorkers;
    public final CoroutineContext2 delegate;
    public final int parallelism;
    public final rn yieldDelegate;
    public final se0<Runnable> queue;

    public LimitedDispatcher(CoroutineContext2 coroutineScope, int parallelism) {
        this.delegate = coroutineScope;
        this.parallelism = parallelism;
        rn delay = (rn) (coroutineScope instanceof rn ? coroutineScope : null);
        // Delay requests go to the delegate when it implements rn, otherwise to zm.b.
        this.yieldDelegate = delay == null ? zm.b : delay;
        this.queue = new se0<>(false);
    }

    @Override 
    public void dispatch(dk coroutineContext, Runnable runnable) {
        this.queue.a(runnable);
        // The unlocked read is a fast path, and tryAcquireWorker repeats the check under the lock.
        // With parallelism 2 and two workers running, the task is only queued and a running worker
        // picks it up.
        boolean busy = this.runningWorkers >= this.parallelism;
        if (!busy && tryAcquireWorker()) {
            this.delegate.dispatch(this, this);
        }
    }

    @Override 
    public void dispatchYield(dk coroutineContext, Runnable runnable) {
        this.queue.a(runnable);
        boolean busy = this.runningWorkers >= this.parallelism;
        if (!busy && tryAcquireWorker()) {
            this.delegate.dispatchYield(this, this);
        }
    }

    public final boolean tryAcquireWorker() {
        synchronized (this) {
            if (this.runningWorkers < this.parallelism) {
                this.runningWorkers++;
                return true;
            }
            return false;
        }
    }

    @Override 
    public CoroutineContext2 limitedParallelism(int i) {
        CoroutineDelay.checkParallelism(i);
        // Asking for at least the current limit returns this dispatcher, e.g. 8 on a limit of 4;
        // smaller limits go to super.
        return i >= this.parallelism ? this : super.limitedParallelism(i);
    }

    @Override 
    public void run() {
    while (true) {
        int i = 0;
        while (true) {
            Runnable task = this.queue.d();
            if (task == null) {
                break;
            }
            try {
                task.run();
            } catch (Throwable th) {
                lw0.C(os.a, th);
            }
            i++;
            // after 16 tasks, yield the thread back to the delegate if it wants it
            if (i >= 16 && this.delegate.isDispatchNeeded(this)) {
                this.delegate.dispatch(this, this);
                // Returning without decrementing runningWorkers keeps this slot for the
                // redispatched run.
                return;
            }
        }
        // Once the queue looks empty, the slot is released and the queue is checked again under
        // the lock. This way a task queued by a dispatch that saw all slots busy still gets run.
        synchronized (this) {
            this.runningWorkers--;
            if (this.queue.c() == 0) {
                return;
            }
            this.runningWorkers++;
        }
    }
}

    @Override 
    public void b(long timeMillis, zd<? super Unit> continuation) {
        this.yieldDelegate.b(timeMillis, continuation);
    }
}
