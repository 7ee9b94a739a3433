/*
 * Gives each thread its own jt, stored in a ThreadLocal: the first call on a thread creates a j9
 * with that thread and stores it, and later calls on that thread return the same object.
 */
package app.reward;

public final class EventLoopHolder {
    public static final ThreadLocal<jt> eventLoopHolder = new ThreadLocal<>();
    public static final EventLoopHolder none = null;

    public static final jt getEventLoop() {
        ThreadLocal<jt> threadLocal = eventLoopHolder;
        jt eventLoop = threadLocal.get();
        if (eventLoop == null) {
            j9 blockingLoop = new j9(Thread.currentThread());
            threadLocal.set(blockingLoop);
            return blockingLoop;
        }
        return eventLoop;
    }
}
