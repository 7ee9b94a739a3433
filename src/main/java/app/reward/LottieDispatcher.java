/*
 * Single-instance dispatcher that ignores the given context and hands every block to the default
 * coroutine scheduler as blocking work; dispatchYield differs only by passing true as the final
 * flag.
 */
package app.reward;

public final class LottieDispatcher extends CoroutineContext2 {
    public static final LottieDispatcher INSTANCE = new LottieDispatcher();

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        Dispatchers2.defaultScheduler.coroutineScheduler.dispatch(block, DispatchQueues.BLOCKING_CONTEXT, false);
    }

    @Override
    public void dispatchYield(CoroutineContext context, Runnable block) {
        Dispatchers2.defaultScheduler.coroutineScheduler.dispatch(block, DispatchQueues.BLOCKING_CONTEXT, true);
    }
}
