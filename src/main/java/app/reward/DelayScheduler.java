/*
 * Lets implementers wait the given milliseconds for a cancellable continuation.
 */
package app.reward;

public interface DelayScheduler {
void delay(long timeMillis, CancellableContinuation2<? super Unit> continuation);
}
