/*
 * Thread factory that gives every thread it creates the same fixed name and maximum priority.
 */
package app.reward;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {

    public final String threadName;

    public NamedThreadFactory(String name) {
        this.threadName = name;
    }

    @Override
    public final Thread newThread(Runnable r) {
        Thread thread = new Thread(r, threadName);
        thread.setPriority(Thread.MAX_PRIORITY);
        return thread;
    }
}
