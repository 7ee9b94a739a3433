/*
 * A timeout wrapper that forwards every query and setting to a delegate timeout and returns
 * whatever the delegate returns.
 */
package app.reward;

import kotlin.jvm.internal.Intrinsics;
import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

public class ForwardingTimeout extends IoTimeout {
    /**
     * The delegate is public and can be replaced. Doing so sends all later calls to the new
     * delegate, and values set on the old one are not carried over.
     */
    public IoTimeout delegate;

    public ForwardingTimeout(IoTimeout delegate) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
    }

    @Override
    public IoTimeout clearTimeout() {
        return this.delegate.clearTimeout();
    }

    @Override
    public IoTimeout clearDeadline() {
        return this.delegate.clearDeadline();
    }

    @Override
    public long timeoutNanos() {
        return this.delegate.timeoutNanos();
    }

    @Override
    public IoTimeout deadline(long deadlineTime) {
        return this.delegate.deadline(deadlineTime);
    }

    @Override
    public boolean hasDeadline() {
        return this.delegate.hasDeadline();
    }

    @Override
    public void throwIfReached() throws InterruptedIOException {
        this.delegate.throwIfReached();
    }

    @Override
    public IoTimeout timeout(long timeout, TimeUnit unit) {
        // Besides the constructor, this is the only method that checks an argument before
        // forwarding; unit must be non-null.
        Intrinsics.checkNotNullParameter(unit, "unit");
        return this.delegate.timeout(timeout, unit);
    }

    @Override
    public long deadlineNanoTime() {
        return this.delegate.deadlineNanoTime();
    }
}
